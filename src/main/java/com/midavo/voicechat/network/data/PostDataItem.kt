/*
 * A feed post decoded by Gson; the author comes both as a User object and as creator_id, and the
 * created_at key maps to createAt.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * liked and favouritesCount are the only mutable fields; every other value stays as decoded.
 */
data class PostDataItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("creator") val creator: User? = null,
    @SerializedName("creator_id") val creator_id: Int? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("created_at") val createAt: String? = null,
    @SerializedName("comments_count") val commentsCount: Int? = null,
    @SerializedName("liked") var liked: Boolean? = null,
    @SerializedName("favourites_count") var favouritesCount: Int? = null
)
