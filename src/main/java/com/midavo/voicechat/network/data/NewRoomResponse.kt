/*
 * The reply to creating a room: the new Room and a success flag.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class NewRoomResponse(
    @SerializedName("data") val data: Room? = null,
    @SerializedName("success") val success: Boolean? = null
)
