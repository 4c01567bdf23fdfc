/*
 * Keeps messages, users, inbox conversations and a music list in one SQLite file, built by
 * onCreate on first open. Reads go through the query helper, which passes every value as a bound
 * argument and collects one object per row. LiveData answers register a refresh callback while
 * they are observed. Each write then calls changed with the tables it touched, and that callback
 * runs the query again for every observed answer that reads one of those tables. getDB hands out a
 * single shared instance.
 */
package com.midavo.voicechat.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.midavo.voicechat.network.data.ChatDataItem
import com.midavo.voicechat.network.data.ConversationsTable
import com.midavo.voicechat.network.data.ModelAudio
import com.midavo.voicechat.network.data.UserTable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's SQLite database (MessagesDao). Values always travel as query parameters. A LiveData
 * answer is read again after every write to a table it reads, while it is observed.
 */
class AppDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, "messages.db", null, 1), MessagesDao {

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getDB(context: Context): MessagesDao? =
            instance ?: synchronized(this) {
                // The second null check inside the lock ensures that only one thread constructs
                // the helper; it keeps the application context, which lives as long as the shared
                // instance.
                instance ?: AppDatabase(context.applicationContext).also { instance = it }
            }
    }

    /**
     * message_uid is UNIQUE and user_id and uid are primary keys; the conflict modes of the
     * inserts below act on these keys.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE chats (id INTEGER PRIMARY KEY AUTOINCREMENT, message_uid TEXT UNIQUE, " +
                "conversation TEXT, my_user_id INTEGER, sender_id INTEGER, receiver_id INTEGER, " +
                "created_at TEXT, type TEXT, value TEXT)"
        )
        db.execSQL("CREATE TABLE users (user_id INTEGER PRIMARY KEY, gender TEXT, image TEXT, name TEXT)")
        db.execSQL(
            "CREATE TABLE conversations (uid TEXT PRIMARY KEY, number_unread INTEGER, " +
                "last_message TEXT, last_message_created_at TEXT, last_message_type TEXT, " +
                "sender_id INTEGER, receiver_id INTEGER)"
        )
        db.execSQL(
            "CREATE TABLE musics (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, artist TEXT, " +
                "uri TEXT, duration TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    // region live answers
    private val refreshers = CopyOnWriteArrayList<Pair<List<String>, () -> Unit>>()

    /**
     * onActive runs the query at once, on the main thread, so observers get current rows when they
     * start; later refreshes run on whichever thread made the write, so the value is always set
     * with postValue.
     */
    private fun <T> live(vararg tables: String, query: () -> T): LiveData<T> = object : MutableLiveData<T>() {
        // One pair is made per LiveData and reused, so the remove in onInactive finds the exact
        // entry that onActive added.
        private val refresh = tables.toList() to { postValue(query()) }

        override fun onActive() {
            refreshers.add(refresh)
            refresh.second()
        }

        override fun onInactive() {
            refreshers.remove(refresh)
        }
    }

    /**
     * Runs matching refreshes synchronously on the writer's thread. For example, insertUser calls
     * changed("users"), which refreshes observed getConversations answers (they read conversations
     * and users) but not getMessages. CopyOnWriteArrayList iterates over a snapshot, so observers
     * that become active or inactive meanwhile do not disturb the loop.
     */
    private fun changed(vararg tables: String) = refreshers.forEach { (read, refresh) -> if (read.any { it in tables }) refresh() }
    // endregion

    private fun <T> query(sql: String, vararg args: Any?, read: (Cursor) -> T): ArrayList<T> =
        readableDatabase.rawQuery(sql, args.map { it?.toString() }.toTypedArray()).use { cursor ->
            ArrayList<T>().apply { while (cursor.moveToNext()) add(read(cursor)) }
        }

    /**
     * getInt would turn SQL NULL into 0, so NULL is checked first and returned as null; a missing
     * column throws IllegalArgumentException.
     */
    private fun Cursor.int(column: String): Int? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }

    /**
     * getString yields null for a NULL column.
     */
    private fun Cursor.text(column: String): String? = getString(getColumnIndexOrThrow(column))

    // region chats
    override fun insertChat(chatDataItem: ChatDataItem) {
        val values = ContentValues().apply {
            put("message_uid", chatDataItem.messageUid)
            put("conversation", chatDataItem.conversation)
            put("my_user_id", chatDataItem.myUserId)
            put("sender_id", chatDataItem.senderId)
            put("receiver_id", chatDataItem.receiverId)
            put("created_at", chatDataItem.createdAt)
            put("type", chatDataItem.type)
            put("value", chatDataItem.value)
        }
        // REPLACE deletes the row holding the same message_uid and inserts a new one, so a
        // replaced message gets a new id.
        writableDatabase.insertWithOnConflict("chats", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        changed("chats")
    }

    /**
     * created_at is compared as text; messages with equal times keep insertion order through id.
     */
    override fun getMessages(conversation: String): LiveData<List<ChatDataItem>> = live("chats") {
        query("SELECT * FROM chats WHERE conversation = ? ORDER BY created_at, id", conversation) {
            ChatDataItem(
                conversation = it.text("conversation"),
                messageUid = it.text("message_uid"),
                myUserId = it.int("my_user_id"),
                senderId = it.int("sender_id"),
                receiverId = it.int("receiver_id"),
                createdAt = it.text("created_at"),
                type = it.text("type"),
                value = it.text("value")
            )
        }
    }
    // endregion

    // region users
    override fun insertUser(user: UserTable) {
        val values = ContentValues().apply {
            put("user_id", user.userId)
            put("gender", user.gender)
            put("image", user.currentProfileImageUrl)
            put("name", user.name)
        }
        // Same user_id replaces the whole stored row.
        writableDatabase.insertWithOnConflict("users", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        changed("users")
    }

    /**
     * NULL columns become -1 for the id and "" for the text fields.
     */
    private fun readUser(cursor: Cursor) = UserTable(
        cursor.int("user_id") ?: -1, cursor.text("gender") ?: "", cursor.text("image") ?: "", cursor.text("name") ?: ""
    )

    /**
     * Returns null when no row has this id.
     */
    override fun getUser(id: Int): UserTable? =
        query("SELECT * FROM users WHERE user_id = ?", id, read = ::readUser).firstOrNull()
    // endregion

    // region conversations
    private fun readConversation(cursor: Cursor) = ConversationsTable(
        conversationUid = cursor.text("uid"),
        numberUnRead = cursor.int("number_unread") ?: 0,
        lastMessage = cursor.text("last_message"),
        lastMessageCreatedAt = cursor.text("last_message_created_at"),
        lastMessageType = cursor.text("last_message_type"),
        senderID = cursor.int("sender_id"),
        receiverId = cursor.int("receiver_id")
    )

    /**
     * Shared by addNewConversations and updateConversation, so both write every column, uid
     * included.
     */
    private fun values(conversation: ConversationsTable) = ContentValues().apply {
        put("uid", conversation.conversationUid)
        put("number_unread", conversation.numberUnRead)
        put("last_message", conversation.lastMessage)
        put("last_message_created_at", conversation.lastMessageCreatedAt)
        put("last_message_type", conversation.lastMessageType)
        put("sender_id", conversation.senderID)
        put("receiver_id", conversation.receiverId)
    }

    /**
     * Also observes users, so a later insertUser refreshes names and images in the inbox. The CASE
     * picks the other party: with myId 5, sender 5 and receiver 9 join user 9, and sender 9 and
     * receiver 5 join user 9 too. The LEFT JOIN keeps conversations whose user is not stored.
     * Ordering compares the creation times as text.
     */
    override fun getConversations(myId: Int): LiveData<List<ConversationsTable>> = live("conversations", "users") {
        query(
            "SELECT c.*, u.user_id, u.gender, u.image, u.name FROM conversations c LEFT JOIN users u " +
                "ON u.user_id = CASE WHEN c.sender_id = ? THEN c.receiver_id ELSE c.sender_id END " +
                "ORDER BY c.last_message_created_at DESC", myId
        ) { cursor ->
            readConversation(cursor).apply {
                // A NULL user_id means the join found no user, so user keeps the value
                // readConversation gave it.
                if (cursor.int("user_id") != null) user = readUser(cursor)
            }
        }
    }

    override fun getConversationByUID(conversationUID: String): ConversationsTable? =
        query("SELECT * FROM conversations WHERE uid = ?", conversationUID, read = ::readConversation).firstOrNull()

    override fun addNewConversations(conversation: ConversationsTable) {
        // IGNORE leaves an existing conversation with the same uid untouched, yet observers are
        // still refreshed.
        writableDatabase.insertWithOnConflict("conversations", null, values(conversation), SQLiteDatabase.CONFLICT_IGNORE)
        changed("conversations")
    }

    override fun updateConversation(conversation: ConversationsTable) {
        // If no row has this uid nothing is written; changed still fires.
        writableDatabase.update("conversations", values(conversation), "uid = ?", arrayOf(conversation.conversationUid))
        changed("conversations")
    }

    /**
     * Every column is overwritten and number_unread is reset to 0; the call does nothing when the
     * uid has no row.
     */
    override fun addUnreadMessages(
        uid: String, lastValue: String, createdAt: String, type: String, senderId: Int, receiverId: Int
    ) = updateConversation(ConversationsTable(uid, 0, lastValue, createdAt, type, senderId, receiverId))

    /**
     * Both deletes are reported in one changed call, so an answer that reads both tables refreshes
     * once.
     */
    override fun deleteConversation(conversation: String) {
        writableDatabase.delete("chats", "conversation = ?", arrayOf(conversation))
        writableDatabase.delete("conversations", "uid = ?", arrayOf(conversation))
        changed("chats", "conversations")
    }
    // endregion

    // region musics
    private fun readMusic(cursor: Cursor) = ModelAudio(
        cursor.int("id"), cursor.text("title"), cursor.text("artist"), cursor.text("uri"), cursor.text("duration")
    )

    /**
     * Rows come in id order, which is the order in which they were inserted.
     */
    override fun getMusics(): LiveData<List<ModelAudio>> = live("musics") {
        query("SELECT * FROM musics ORDER BY id", read = ::readMusic)
    }

    override fun insertMusic(audio: ModelAudio) {
        val values = ContentValues().apply {
            put("title", audio.audioTitle)
            put("artist", audio.audioArtist)
            put("uri", audio.audioUri)
            put("duration", audio.audioDuration)
        }
        // No id is given, so AUTOINCREMENT assigns one that is never reused after deletes.
        writableDatabase.insert("musics", null, values)
        changed("musics")
    }

    override fun deleteMusic(audio: ModelAudio) {
        // Only audio.id is used; a null id becomes the text "null" and matches no row.
        writableDatabase.delete("musics", "id = ?", arrayOf(audio.id.toString()))
        changed("musics")
    }

    override fun getMusic(id: Int): ModelAudio? =
        query("SELECT * FROM musics WHERE id = ?", id, read = ::readMusic).firstOrNull()

    /**
     * With ids 3, 7 and 12, musicId 7 gives 12 and musicId 12 gives null; ids need not exist, so
     * musicId 5 gives 7.
     */
    override fun getNextMusic(musicId: Int): ModelAudio? =
        query("SELECT * FROM musics WHERE id > ? ORDER BY id LIMIT 1", musicId, read = ::readMusic).firstOrNull()

    /**
     * With ids 3, 7 and 12, musicId 7 gives 3 and musicId 3 gives null.
     */
    override fun getPrevMusic(musicId: Int): ModelAudio? =
        query("SELECT * FROM musics WHERE id < ? ORDER BY id DESC LIMIT 1", musicId, read = ::readMusic).firstOrNull()

    override fun getFirstMusic(): ModelAudio? =
        query("SELECT * FROM musics ORDER BY id LIMIT 1", read = ::readMusic).firstOrNull()

    /**
     * Both this and getFirstMusic return null on an empty table.
     */
    override fun getLastMusic(): ModelAudio? =
        query("SELECT * FROM musics ORDER BY id DESC LIMIT 1", read = ::readMusic).firstOrNull()
    // endregion
}
