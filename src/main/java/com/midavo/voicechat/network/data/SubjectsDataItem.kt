/*
 * One subject as Gson reads it: an id and a name, each null when absent.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class SubjectsDataItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null
)
