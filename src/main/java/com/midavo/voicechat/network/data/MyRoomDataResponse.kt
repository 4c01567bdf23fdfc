/*
 * The reply carrying the user's own Room, which is null when absent, and a success flag.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class MyRoomDataResponse(
    @SerializedName("data") val data: Room? = null,
    @SerializedName("success") val success: Boolean? = null
)
