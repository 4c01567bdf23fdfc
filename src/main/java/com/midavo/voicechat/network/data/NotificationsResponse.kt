/*
 * One page of notifications; the list and each entry may be null, and meta gives the page numbers.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    @SerializedName("data") val data: ArrayList<NotificationItem?>? = null,
    @SerializedName("meta") val meta: PaginationMeta? = null,
    @SerializedName("success") val success: Boolean? = null
)
