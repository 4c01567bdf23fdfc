/*
 * Reply listing subjects; the list and each item in it may be null.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class SubjectsResponse(
    @SerializedName("data") val data: ArrayList<SubjectsDataItem?>? = null,
    @SerializedName("success") val success: Boolean? = null
)
