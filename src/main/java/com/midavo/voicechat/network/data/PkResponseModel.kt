package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * The state of a PK challenge, as sent with one-to-room:pk-updated.
 */
data class PkResponseModel(
    @SerializedName("started") val started: Boolean? = null
)
