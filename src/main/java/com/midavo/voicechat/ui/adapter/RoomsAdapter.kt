/*
 * Declares view-type constants; SLIDER and FIXED are visible outside this file.
 */
package com.midavo.voicechat.ui.adapter

private const val TAG = "RoomsAdapter"
private const val ROOM = 2
const val SLIDER = 1
const val FIXED = 3
