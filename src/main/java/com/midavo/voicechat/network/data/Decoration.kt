package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * A gift or other store item. path is its icon, gifPath its animation; quantity is the count in
 * the user's bag and changes as gifts are sent.
 */
data class Decoration(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("path") val path: String? = null,
    @SerializedName("gif_path") val gifPath: String? = null,
    @SerializedName("image_path") val image_path: String? = null,
    @SerializedName("currency_count") val currencyCount: Int? = null,
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("is_main") val isMain: Boolean? = null,
    @SerializedName("valid_until_at") val validUntilAt: String? = null
)
