/*
 * The reply to a search across everything; only the users list is read, and its entries may be
 * null.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class SearchAllResponse(
    @SerializedName("data") val data: Found? = null,
    @SerializedName("success") val success: Boolean? = null
) {
    data class Found(
        @SerializedName("users") val users: ArrayList<User?>? = null
    )
}
