/*
 * Callback through which the inbox asks its host to open a conversation.
 */
package com.midavo.voicechat.ui.activity.room.chat

interface ChatOnRoom {
    fun onOpenChat(string: String, userId: Int, username: String)
}
