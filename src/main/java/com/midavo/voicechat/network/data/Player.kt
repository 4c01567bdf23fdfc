/*
 * A player's display name and current profile image address, both mutable after decoding.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class Player(
    @SerializedName("name") var name: String? = null,
    @SerializedName("current_profile_image_url") var currentProfileImageUrl: String? = null
)
