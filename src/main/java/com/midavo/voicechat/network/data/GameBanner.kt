/*
 * Pairs a banner name with the game data it announces.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * When built in code without it, data starts as an empty GameData rather than null.
 */
data class GameBanner(
    @SerializedName("name") var name: String? = null,
    @SerializedName("data") var data: GameData? = GameData()
)
