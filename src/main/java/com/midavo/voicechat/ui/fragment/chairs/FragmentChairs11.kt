/*
 * Declares only a file-private log tag, set to "FragmentChairs5".
 */
package com.midavo.voicechat.ui.fragment.chairs

private const val TAG = "FragmentChairs5"
