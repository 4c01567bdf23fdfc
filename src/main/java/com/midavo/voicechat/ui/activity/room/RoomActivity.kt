/*
 * Holds the room screen's log tag and the string keys for broadcasts, SVGA playback, chair and
 * profile actions.
 */
package com.midavo.voicechat.ui.activity.room

/**
 * File-private, so other files can declare their own TAG.
 */
private const val TAG = "RoomActivity"
const val ROOM_BROADCAST_RECEIVER = "ROOM_BROADCAST_RECEIVER"
const val SVGA_LINK = "SVGA_LINK"
const val SVGA_PLAYER_ACTION = "SVGA_PLAYER_ACTION"

const val ACTION_OPEN_CHAIR_KARIZMA = "ACTION_OPEN_CHAIR_KARIZMA"

// ✅ Constants للـ Profile Actions
const val ACTION_OPEN_PROFILE = "ACTION_OPEN_PROFILE"
