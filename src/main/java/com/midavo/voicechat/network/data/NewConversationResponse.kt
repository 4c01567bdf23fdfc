/*
 * The reply to opening a conversation; the nested Conversation keeps only the uid key, so Gson
 * drops every other key of data.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class NewConversationResponse(
    @SerializedName("data") val data: Conversation? = null,
    @SerializedName("success") val success: Boolean? = null
) {
    data class Conversation(
        @SerializedName("uid") val uid: String? = null
    )
}
