package com.midavo.voicechat.network.data

/**
 * The kind of a room chat entry; RoomChatAdapter picks its row layout from it.
 */
enum class MESSAGE_TYPE {
    GIFT, GIFTING, GAME, USER_ENTER, CHAT
}
