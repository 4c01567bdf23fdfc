/*
 * A country decoded by Gson, with its calling code read from calling_code; every field is null
 * when its key is missing.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class CountryItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("flag") val flag: String? = null,
    @SerializedName("calling_code") val callingCode: String? = null,
    @SerializedName("featured") val featured: Boolean? = null
)
