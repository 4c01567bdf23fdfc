/*
 * The reply to returning a gift, decoded by Gson; data.inventory_gift carries times and amount,
 * both nullable.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * A null data means the balance was not enough.
 */
data class ReturnedDecorationResponse(
    @SerializedName("data") val data: Returned? = null,
    @SerializedName("success") val success: Boolean? = null
) {
    /**
     * Wraps only the inventory_gift key of data.
     */
    data class Returned(
        @SerializedName("inventory_gift") val inventory_gift: InventoryGift? = null
    )

    /**
     * Each count is null when its key is missing.
     */
    data class InventoryGift(
        @SerializedName("times") val times: Int? = null,
        @SerializedName("amount") val amount: Int? = null
    )
}
