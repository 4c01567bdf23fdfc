/*
 * Wraps one page of group members from a JSON reply, with pagination meta and success flag.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class GroupMembersResponse(
    @SerializedName("data") val data: ArrayList<User>? = null,
    @SerializedName("meta") val meta: PaginationMeta? = null,
    @SerializedName("success") val success: Boolean? = null
)
