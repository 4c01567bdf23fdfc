/*
 * Reply wrapping a single User in data, null when the key is absent.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class UserByIDResponse(
    @SerializedName("data") val data: User? = null,
    @SerializedName("success") val success: Boolean? = null
)
