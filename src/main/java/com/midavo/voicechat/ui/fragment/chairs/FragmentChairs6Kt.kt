package com.midavo.voicechat.ui.fragment.chairs

/**
 * File-private, so this declaration coexists with identically named TAG constants in this package.
 */
private const val TAG = "FragmentChairs5"
