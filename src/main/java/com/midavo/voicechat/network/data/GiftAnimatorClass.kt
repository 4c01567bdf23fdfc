package com.midavo.voicechat.network.data

/**
 * Only counter has a default. Price is text, so parse it before comparing amounts.
 */
data class GiftAnimatorClass(
    val senderName: String,
    val receiverName: String,
    val decoration: String,
    val price: String,
    val counter: Int = 1, // Default to 1 if not provided
    val roomId: String
)
