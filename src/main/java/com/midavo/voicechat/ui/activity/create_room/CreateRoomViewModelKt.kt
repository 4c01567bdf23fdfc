/*
 * Declares a tag string that is private to this file.
 */
@file:JvmName("CreateRoomViewModelKt")

package com.midavo.voicechat.ui.activity.create_room

private const val TAG = "CreateRoomViewModel"
