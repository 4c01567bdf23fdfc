/*
 * Exercises the app's Room-backed DAO under Robolectric. Messages are inserted and read back per
 * conversation through LiveData. A conversation's unread count, last message and other user are
 * written, then read through the inbox query. LiveData results are read with a local extension
 * that leaves an observer registered and idles the main looper, so a query's LiveData stays active
 * and later reads of its value see rows inserted afterwards.
 */
package com.midavo.voicechat.db

import android.os.Looper
import androidx.lifecycle.LiveData
import com.midavo.voicechat.network.data.ChatDataItem
import com.midavo.voicechat.network.data.ConversationsTable
import com.midavo.voicechat.network.data.UserTable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * getDB returns a nullable instance. The !! makes a null fail each test when the class is
     * constructed, before any test body runs.
     */
    private val dao = AppDatabase.getDB(RuntimeEnvironment.getApplication())!!

    /**
     * Returns the value a LiveData holds after the main looper has run what was queued on it, and
     * !! throws if nothing was delivered by then. The observer is never removed, so the LiveData
     * stays active and keeps updating value for the rest of the test, which the first test relies
     * on for its final reads.
     */
    private fun <T> LiveData<T>.current(): T {
        var value: T? = null
        observeForever { value = it }
        shadowOf(Looper.getMainLooper()).idle()
        return value!!
    }

    /**
     * Builds a message with the given uid, conversation and timestamp. The other constructor
     * arguments are fixed, and the text carries the uid, so messages with different uids also
     * differ in text.
     */
    private fun message(uid: String, conversation: String, at: String) =
        ChatDataItem(uid, conversation, 1, 2, 1, at, "text", "hi $uid")

    @Test
    fun storesMessagesAndReturnsAConversationsMessagesInOrder() {
        val messages = dao.getMessages("c1")
        assertEquals(emptyList<ChatDataItem>(), messages.current())

        // Inserts out of time order, into two conversations, and inserts m1 twice with identical
        // fields. The timestamps share one fixed-width format, so sorting them as text matches
        // sorting them as times.
        dao.insertChat(message("m2", "c1", "2024-05-01T10:00:02.000000Z"))
        dao.insertChat(message("m9", "c2", "2024-05-01T10:00:00.000000Z"))
        dao.insertChat(message("m1", "c1", "2024-05-01T10:00:01.000000Z"))
        dao.insertChat(message("m1", "c1", "2024-05-01T10:00:01.000000Z"))
        // Lets the query that is still observed from above deliver its new result before value is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // Expected result: only conversation c1, ordered by timestamp (m1 at :01 before m2 at
        // :02), with the repeated m1 stored once.
        assertEquals(listOf("m1", "m2"), messages.value!!.map { it.messageUid })
        // Compares the whole second row against a freshly built item through ChatDataItem's
        // equals.
        assertEquals(message("m2", "c1", "2024-05-01T10:00:02.000000Z"), messages.value!![1])
    }

    @Test
    fun keepsTheInboxWithTheOtherUser() {
        // Stores the user with id 2, who is set as the sender below.
        dao.insertUser(UserTable(2, "female", "https://cdn.example/2.png", "Mona"))
        dao.addNewConversations(ConversationsTable(conversationUid = "c1", numberUnRead = 0))
        // Reads the row back, changes it in place and writes it through updateConversation, so the
        // read, update and inbox join are all covered rather than inserting the final state
        // directly.
        dao.getConversationByUID("c1")!!.apply {
            numberUnRead += 1
            lastMessage = "hi"
            senderID = 2
            receiverId = 1
            dao.updateConversation(this)
        }

        // With myId 1, the inbox row is expected to carry the user with id 2, the side of the
        // conversation that is not the reader.
        val inbox = dao.getConversations(myId = 1).current()

        assertEquals(1, inbox.size)
        assertEquals(1, inbox[0].numberUnRead)
        assertEquals("hi", inbox[0].lastMessage)
        assertEquals("Mona", inbox[0].user?.name)

        // With these arguments the unread count is expected to read 0 afterwards, rather than grow
        // from 1.
        dao.addUnreadMessages("c1", "bye", "2024-05-02T00:00:00.000000Z", "text", 1, 2)
        assertEquals(0, dao.getConversationByUID("c1")!!.numberUnRead)
    }
}
