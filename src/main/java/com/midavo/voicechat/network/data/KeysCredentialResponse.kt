package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * APPID is the Agora app id; SECRETKEY is stored beside it.
 */
data class KeysCredentialResponse(
    @SerializedName("app_id") val APPID: String? = null,
    @SerializedName("secret_key") val SECRETKEY: String? = null
)
