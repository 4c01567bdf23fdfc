package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * data.value is the address of the uploaded image.
 */
data class SendImageResponse(
    @SerializedName("data") val data: Image? = null,
    @SerializedName("success") val success: Boolean? = null
) {
    data class Image(
        @SerializedName("value") val value: String? = null
    )
}
