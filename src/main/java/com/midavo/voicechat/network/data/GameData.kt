/*
 * Carries one game's id, an amount and the player involved, and sits inside GameBanner.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class GameData(
    @SerializedName("player") var player: Player? = Player(),
    @SerializedName("amount") var amount: Int? = null,
    @SerializedName("game_id") var gameId: String? = null
)
