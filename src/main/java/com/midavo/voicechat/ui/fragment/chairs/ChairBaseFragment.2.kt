/*
 * Holds two file-private constants: the log tag and EMOTION_TIMER, set to 3000L.
 */
package com.midavo.voicechat.ui.fragment.chairs

private const val TAG = "ChairBaseFragment"

private const val EMOTION_TIMER = 3000L
