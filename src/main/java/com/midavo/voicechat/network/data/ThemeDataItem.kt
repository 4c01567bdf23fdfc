/*
 * One theme: its id and the image_path of its picture, null when absent.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class ThemeDataItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("image_path") val imagePath: String? = null
)
