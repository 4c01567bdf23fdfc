package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * The splash picture: data.imagePath.
 */
data class TrendingPersonResponse(
    @SerializedName("data") val data: BannerDataItem? = null,
    @SerializedName("success") val success: Boolean? = null
)
