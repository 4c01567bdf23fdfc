/*
 * One page of users in a followers list, with page numbers in meta.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class FollowersResponse(
    @SerializedName("data") val data: ArrayList<User>? = null,
    @SerializedName("meta") val meta: PaginationMeta? = null,
    @SerializedName("success") val success: Boolean? = null
)
