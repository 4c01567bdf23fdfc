package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * meta is never null: page 1 of 1 when the key is absent.
 */
data class PostsResponse(
    @SerializedName("data") val data: ArrayList<PostDataItem>? = null,
    @SerializedName("meta") val meta: PaginationMeta = PaginationMeta(),
    @SerializedName("success") val success: Boolean? = null
)
