package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user in data, and the session token in meta.token.
 */
data class UserLoginResponse(
    @SerializedName("data") val data: User? = null,
    @SerializedName("meta") val meta: Meta? = null,
    @SerializedName("success") val success: Boolean? = null
)
