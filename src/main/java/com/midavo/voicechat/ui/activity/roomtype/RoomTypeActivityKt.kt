package com.midavo.voicechat.ui.activity.roomtype

/**
 * Top-level, so any file in this package can use it without a companion object.
 */
const val TAG = "RoomTypeActivity"
