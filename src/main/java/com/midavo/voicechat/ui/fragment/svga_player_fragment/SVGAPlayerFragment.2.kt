package com.midavo.voicechat.ui.fragment.svga_player_fragment

/**
 * This log tag is private, so other files cannot use it.
 */
private const val TAG = "SVGAPlayerFragment"
