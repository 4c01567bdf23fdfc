package com.midavo.voicechat.ui.fragment.chairs

/**
 * Private keeps this TAG visible only within this file, avoiding package-level conflicts.
 */
private const val TAG = "FragmentChairs5"
