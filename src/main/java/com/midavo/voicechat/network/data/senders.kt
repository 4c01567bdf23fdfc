/*
 * Gson data model for a sender's id, uid, name, profile image URL and score, each nullable and
 * null when missing from the JSON.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class senders(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("current_profile_image_url")
    var currentProfileImageUrl: String? = null,
    @SerializedName("score")
    var score: Int? = null
)
