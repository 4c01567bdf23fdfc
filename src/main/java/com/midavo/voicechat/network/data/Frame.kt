/*
 * Describes a frame item parsed from JSON: its animated and still image paths, its price as a
 * count plus a currency type, whether it is free, how many days it stays valid, and its id, name
 * and type.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * subject is typed Any?, so its runtime type depends on the incoming JSON and must be checked
 * before use.
 */
data class Frame(
    @SerializedName("gif_path")
    val gifPath: String? = null,
    @SerializedName("currency_count")
    val currencyCount: Int? = null,

    @SerializedName("currency_type")
    val currencyType: String? = null,

    @SerializedName("image_path")
    val imagePath: String? = null,

    @SerializedName("subject")
    val subject: Any? = null,

    @SerializedName("is_free")
    val isFree: Boolean? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("valid_days")
    val validDays: Int? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("type")
    val type: String? = null
)
