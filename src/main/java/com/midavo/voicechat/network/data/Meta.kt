package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * The meta object of a reply: a message to show, and the session token of a sign-in reply.
 */
data class Meta(
    @SerializedName("message") val message: String? = null,
    @SerializedName("token") val token: String? = null
)
