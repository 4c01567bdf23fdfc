/*
 * Holds a level's current and total point counts, read from snake_case JSON keys.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class FormattedPoints(
    @SerializedName("current_level_points")
    val current: Int? = null,
    @SerializedName("total_level_points")
    val total: Int? = null
)
