/*
 * One page of decorations, with PaginationMeta giving the current and last page numbers.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class DecorationsResponse(
    @SerializedName("data") val data: ArrayList<Decoration>? = null,
    @SerializedName("meta") val meta: PaginationMeta? = null,
    @SerializedName("success") val success: Boolean? = null
)
