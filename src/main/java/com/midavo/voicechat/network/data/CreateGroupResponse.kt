/*
 * The reply to creating a group: the new GroupItem, a Meta with any message, and a success flag.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class CreateGroupResponse(
    @SerializedName("data") val data: GroupItem? = null,
    @SerializedName("meta") val meta: Meta? = null,
    @SerializedName("success") val success: Boolean? = null
)
