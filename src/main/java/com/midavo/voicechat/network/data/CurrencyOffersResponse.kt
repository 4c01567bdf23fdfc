/*
 * The reply listing diamond offers, with a success flag; data is null when absent.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class CurrencyOffersResponse(
    @SerializedName("data") val data: ArrayList<CurrencyDataItem>? = null,
    @SerializedName("success") val success: Boolean? = null
)
