package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * The state of a PK challenge, as sent with one-to-room:pk-updated: whether it runs, each team's
 * score, and each team's fans as user id to score.
 */
data class PkResponseModel(
    @SerializedName("started") val started: Boolean? = null,
    @SerializedName("blue_score") val blueScore: Int? = null,
    @SerializedName("red_score") val redScore: Int? = null,
    @SerializedName("blue_fans") val blueFans: HashMap<String, Int>? = null,
    @SerializedName("red_fans") val redFans: HashMap<String, Int>? = null
)
