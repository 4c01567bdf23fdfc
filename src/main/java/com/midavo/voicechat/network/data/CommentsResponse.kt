package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/** One page of a post's comments, newest first. */
data class CommentsResponse(
    @SerializedName("data") val data: ArrayList<CommentDataItem>? = null,
    @SerializedName("meta") val meta: PaginationMeta? = null,
    @SerializedName("success") val success: Boolean? = null
)
