/*
 * Lets a RoomService enter the foreground by delegating to its startForeground.
 */
package com.midavo.voicechat.services

suspend fun RoomService.joinRoomForeground() {
    startForeground()
}
