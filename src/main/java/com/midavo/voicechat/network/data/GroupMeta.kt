/*
 * Carries only the message string Gson reads from a JSON meta object.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class GroupMeta(
    @SerializedName("message") val message: String? = null
)
