/*
 * Holds only a private tag string for this file's log messages.
 */
package com.midavo.voicechat.ui.fragment.profile

private const val TAG = "ProfileFragment"
