package com.midavo.voicechat.ui.fragment.chairs

/**
 * Private keeps TAG file-scoped, so sibling files can each declare one without clashing.
 */
private const val TAG = "FragmentChairs4"
