package com.midavo.voicechat.network.data

/**
 * One one-to-one chat message as kept in the local database. type is "text" or "image"; value is
 * the text or the image address.
 */
data class ChatDataItem(
    var messageUid: String? = null,
    var conversation: String? = null,
    var myUserId: Int? = null,
    var senderId: Int? = null,
    var receiverId: Int? = null,
    var createdAt: String? = null,
    var type: String? = null,
    var value: String? = null
)
