package com.midavo.voicechat.network.data

/**
 * A room emotion: gifResId is the drawable shown, staticResId the emotion id sent to the room.
 */
data class EmojiDataItem(
    val gifResId: Int,
    val staticResId: Int
)
