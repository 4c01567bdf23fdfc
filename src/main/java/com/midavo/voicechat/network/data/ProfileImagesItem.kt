/*
 * A profile picture: its id and the address of its image.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class ProfileImagesItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("image_path") val imagePath: String? = null
)
