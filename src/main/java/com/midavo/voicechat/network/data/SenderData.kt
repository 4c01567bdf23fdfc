/*
 * Gson reply: a success flag and data wrapping an optional senders list; absent keys leave fields
 * null.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class SenderData(
    @SerializedName("data") val data: Senders? = null,
    @SerializedName("success") val success: Boolean? = null
) {
    data class Senders(
        @SerializedName("senders") val senders: ArrayList<senders>? = null
    )
}
