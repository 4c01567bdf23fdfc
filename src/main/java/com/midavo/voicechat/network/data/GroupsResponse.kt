/*
 * Wraps one page of GroupItem entries from a JSON reply, with pagination meta and success flag.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class GroupsResponse(
    @SerializedName("data") val data: ArrayList<GroupItem>? = null,
    @SerializedName("meta") val meta: PaginationMeta? = null,
    @SerializedName("success") val success: Boolean? = null
)
