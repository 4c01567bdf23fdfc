/*
 * Holds a file-private log tag naming the room settings view model.
 */
package com.midavo.voicechat.ui.activity.room_settings

private const val TAG = "RoomSettingsViewModel"
