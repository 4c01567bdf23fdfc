/*
 * Carries a room type name and its number; neither field is nullable.
 */
package com.midavo.voicechat.network.data

data class RoomTypeResponse(
    val name: String,
    val number: Int,
)
