/*
 * A post comment decoded by Gson: its author, creation time and text, and any of them may be null.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class CommentDataItem(
    @SerializedName("creator") val creator: User? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("body") val body: String? = null
)
