package com.midavo.voicechat.network.data

/**
 * An SOS game between two users, with the winner and both bids.
 */
data class SosGame(
    val sender: User?,
    val receiver: User?,
    val winner: Int,
    val player1Bid: String,
    val player2Bid: String
)
