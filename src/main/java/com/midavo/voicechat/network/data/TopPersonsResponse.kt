package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * data is never null; an absent list is empty.
 */
data class TopPersonsResponse(
    @SerializedName("data") val data: ArrayList<User> = ArrayList(),
    @SerializedName("success") val success: Boolean? = null
)
