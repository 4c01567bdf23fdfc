package com.midavo.voicechat.ui.fragment.chairs

/**
 * Private scope lets this TAG share its name with other files' constants.
 */
private const val TAG = "FragmentChairs5"
