/*
 * Wraps one page of rooms from a JSON reply, with its pagination meta and success flag.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class GroupRoomsResponse(
    @SerializedName("data") val data: ArrayList<Room>? = null,
    @SerializedName("meta") val meta: PaginationMeta? = null,
    @SerializedName("success") val success: Boolean? = null
)
