/*
 * Declares only a private log tag constant, visible within this file.
 */
package com.midavo.voicechat.ui.fragment.chairs

private const val TAG = "FragmentChairs5"
