package com.midavo.voicechat.network.data

/**
 * One conversation of the inbox as kept in the local database, with its last message and the
 * count of unread ones. user is the other participant, filled in when the row is read.
 */
data class ConversationsTable(
    var conversationUid: String? = null,
    var numberUnRead: Int = 0,
    var lastMessage: String? = null,
    var lastMessageCreatedAt: String? = null,
    var lastMessageType: String? = null,
    var senderID: Int? = null,
    var receiverId: Int? = null,
    var user: UserTable? = null
)
