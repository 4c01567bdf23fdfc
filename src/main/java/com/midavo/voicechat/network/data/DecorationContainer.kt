package com.midavo.voicechat.network.data

/**
 * A returnable-gift combo as sent with one-to-room:returned-gift-sent; property names are the
 * JSON keys.
 */
data class DecorationContainer(
    val id: String = "",
    val sender_id: Int? = null,
    val receivers_ids: List<Int> = emptyList(),
    val gift: Gift = Gift(0, "", ""),
    val times: Int = 0
)
