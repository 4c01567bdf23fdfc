package com.midavo.voicechat.ui.fragment.chairs

/**
 * Being private, this TAG cannot collide with the same name in sibling files.
 */
private const val TAG = "FragmentChairs5"
