/*
 * Reply with a user's social counts (friends, followers, following), each null when omitted; data
 * itself may be null too.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class UserStatsResponse(
    @SerializedName("data") val data: Stats? = null,
    @SerializedName("success") val success: Boolean? = null
) {
    data class Stats(
        @SerializedName("friends") val friends: Int? = null,
        @SerializedName("followers") val followers: Int? = null,
        @SerializedName("following") val following: Int? = null
    )
}
