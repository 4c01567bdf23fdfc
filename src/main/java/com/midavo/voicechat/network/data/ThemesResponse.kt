/*
 * Reply carrying the themes in data, which is null when the key is absent.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class ThemesResponse(
    @SerializedName("data") val data: ArrayList<ThemeDataItem>? = null,
    @SerializedName("success") val success: Boolean? = null
)
