package com.midavo.voicechat.ui.fragment.chairs

/**
 * File-private TAG; other files here may declare the same name independently.
 */
private const val TAG = "FragmentChairs5"
