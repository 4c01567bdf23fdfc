package com.midavo.voicechat.db

import androidx.lifecycle.LiveData
import com.midavo.voicechat.network.data.ChatDataItem
import com.midavo.voicechat.network.data.ConversationsTable
import com.midavo.voicechat.network.data.ModelAudio
import com.midavo.voicechat.network.data.UserTable

/**
 * The local store: one-to-one chat messages, the users they are with, the inbox conversations and
 * the room music list. The LiveData answers follow later writes.
 */
interface MessagesDao {
    /** A message already stored under the same uid is replaced. */
    fun insertChat(chatDataItem: ChatDataItem)

    /** The messages of one conversation, oldest first. */
    fun getMessages(conversation: String): LiveData<List<ChatDataItem>>

    /** Replaces the user stored under the same id. */
    fun insertUser(user: UserTable)

    fun getUser(id: Int): UserTable?

    /** The inbox, newest first, each with the other user of the conversation (myId is not). */
    fun getConversations(myId: Int): LiveData<List<ConversationsTable>>

    fun getConversationByUID(conversationUID: String): ConversationsTable?

    fun addNewConversations(conversation: ConversationsTable)

    fun updateConversation(conversation: ConversationsTable)

    /**
     * The open chat's last message becomes the conversation's last message; the chat is being read,
     * so nothing in it is unread any more.
     */
    fun addUnreadMessages(uid: String, lastValue: String, createdAt: String, type: String, senderId: Int, receiverId: Int)

    /** Removes the conversation and its messages. */
    fun deleteConversation(conversation: String)

    fun getMusics(): LiveData<List<ModelAudio>>

    fun insertMusic(audio: ModelAudio)

    fun deleteMusic(audio: ModelAudio)

    fun getMusic(id: Int): ModelAudio?

    fun getNextMusic(musicId: Int): ModelAudio?

    fun getPrevMusic(musicId: Int): ModelAudio?

    fun getFirstMusic(): ModelAudio?

    fun getLastMusic(): ModelAudio?
}
