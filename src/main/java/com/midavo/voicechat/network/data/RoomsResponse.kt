/*
 * Wraps a server reply of rooms: the room list, pagination meta and success flag, each nullable.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class RoomsResponse(
    @SerializedName("data")
    val data: ArrayList<Room>? = null,
    @SerializedName("meta")
    val meta: PaginationMeta? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
