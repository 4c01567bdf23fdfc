package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * A diamond offer: uid is its store product id; price.price is in hundredths.
 */
data class CurrencyDataItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("amount") val amount: Int? = null,
    @SerializedName("price") val price: Price? = null
) {
    data class Price(
        @SerializedName("price") val price: Int? = null,
        @SerializedName("formatted_price") val formattedPrice: String? = null
    )
}
