/*
 * Declares file-private constants: a notification channel id and a log tag.
 */
package com.midavo.voicechat.services

private const val CHANNEL_ID = "Room"
private const val TAG = "RoomService"
