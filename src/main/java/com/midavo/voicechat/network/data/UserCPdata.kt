package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * The user's partner (CP) in data: id, profile image and frame.
 */
data class UserCPdata(
    @SerializedName("data") val data: User? = null,
    @SerializedName("success") val success: Boolean? = null
)
