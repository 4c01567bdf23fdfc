/*
 * The reply listing countries; both the list and each entry in it may be null.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("data") val data: ArrayList<CountryItem?>? = null,
    @SerializedName("success") val success: Boolean? = null
)
