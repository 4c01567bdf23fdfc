/*
 * A reply with no data, only a Meta message and a success flag.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("meta") val meta: Meta? = null,
    @SerializedName("success") val success: Boolean? = null
)
