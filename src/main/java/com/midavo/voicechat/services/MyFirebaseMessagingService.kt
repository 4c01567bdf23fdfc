/*
 * Handles Firebase Cloud Messaging pushes. A data payload is routed by its keys. A "#1000" name
 * shows a notification, leaves the current room and broadcasts ACTION_BLOCKED. A messageUid
 * payload becomes a ChatDataItem, which is saved to AppDatabase while the socket is not connected
 * and then shown as a chat notification. A notification-only payload is posted through
 * sendNotification.
 */
package com.midavo.voicechat.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.midavo.voicechat.R
import com.midavo.voicechat.db.AppDatabase
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.getUserID
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.data.ChatDataItem
import com.midavo.voicechat.network.data.ConversationsTable
import com.midavo.voicechat.network.data.UserTable
import com.midavo.voicechat.ui.activity.chat.ChatActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.size > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            // The name check runs first, so a payload holding both name "#1000" and messageUid is
            // handled only as a block. The notification is posted only when a message text is
            // present.
            if (remoteMessage.data.containsKey("name") && remoteMessage.data["name"].contentEquals("#1000")) {
                if (remoteMessage.data["message"] != null)
                    sendNotification(remoteMessage.data["message"]!!, getString(R.string.app_name))
                // Runs only when RoomService.currentRoomLiveData exists and holds a room with a
                // uid.
                RoomService.currentRoomLiveData?.value?.uid?.let {
                    SocketEventsHelper.leaveRoom(
                        applicationContext,
                        roomId = it
                    )
                }
                val intent = Intent("ROOM_BROADCAST_RECEIVER")
                intent.putExtra("ACTION_TYPE", "ACTION_BLOCKED")
                sendBroadcast(intent)
            }else if (remoteMessage.data.containsKey("name") && remoteMessage.data["name"].contentEquals("#2000")){
            } else if (remoteMessage.data.containsKey("messageUid")) {
                // Both messageUid and conversation are required. sender_id is parsed with toInt,
                // which throws NumberFormatException on non-numeric text, and that throw is
                // outside the runCatching below.
                val messageBody = remoteMessage.data.toMap()
                if (messageBody.containsKey("messageUid") && messageBody.containsKey("conversation")) {
                    val item = ChatDataItem(
                        conversation = messageBody["conversation"],
                        messageUid = messageBody["messageUid"],
                        myUserId = getUserID(applicationContext),
                        senderId = if (messageBody["sender_id"] == null) null else messageBody["sender_id"]!!.toInt(),
                        createdAt =messageBody["created_at"],
                        type = messageBody["type"],
                        value = messageBody["body"]
                    )
                    Log.e("fffffff", "fffffff")
                    // The sender is looked up by id, or -1 when sender_id is absent. A known user
                    // is overwritten with the payload's image, name and id. An unknown one is
                    // built with "male" and the payload's image and name, each defaulting to "".
                    var user = AppDatabase.getDB(this)?.getUser(messageBody["sender_id"]?.toInt() ?: -1)
                    if (user == null)
                        user = UserTable(messageBody["sender_id"]?.toInt() ?: -1,
                            "male",
                            messageBody["sender_image"] ?: "",
                            messageBody["sender_name"] ?: ""
                        )
                    else {
                        user.currentProfileImageUrl = messageBody["sender_image"] ?: ""
                        user.name = messageBody["sender_name"] ?: ""
                        user.userId = messageBody["sender_id"]?.toInt() ?: -1
                    }
                    var chatItem: ConversationsTable? = null
                    // Saving happens only when isSocketConnected is not true, meaning false or
                    // null. Any failure in this block is logged through logE and does not stop the
                    // notification step below.
                    if (RoomService.isSocketConnected != true) {
                        runCatching {
                            AppDatabase.getDB(this)?.insertChat(chatDataItem = item)
                            // The current user is never inserted as a conversation partner.
                            if (user.userId != getUserID(this@MyFirebaseMessagingService))
                                AppDatabase.getDB(this)?.insertUser(user = user)

                            val conversation = item.conversation
                            if (conversation != null) {
                                chatItem = AppDatabase.getDB(this)
                                    ?.getConversationByUID(conversationUID = conversation)
                                // A missing conversation is created with 0 unread and then read
                                // back, so the update below works on the stored row. For example,
                                // a first message leaves numberUnRead at 1.
                                if (chatItem == null) {
                                    AppDatabase.getDB(this)
                                        ?.addNewConversations(ConversationsTable(conversationUid = conversation, numberUnRead = 0))
                                    chatItem = AppDatabase.getDB(this)
                                        ?.getConversationByUID(conversationUID = conversation)
                                }
                                // Missing payload fields fall back to "" for text and -1 for ids.
                                chatItem?.let { chatItem ->
                                    chatItem.numberUnRead = chatItem.numberUnRead + 1
                                    chatItem.lastMessage = item.value ?: ""
                                    chatItem.lastMessageCreatedAt = item.createdAt ?: ""
                                    chatItem.lastMessageType = item.type ?: ""
                                    chatItem.senderID = item.senderId ?: -1
                                    chatItem.receiverId = item.receiverId ?: -1
                                }
                                chatItem?.let { AppDatabase.getDB(this)?.updateConversation(it) }
                            }
                        }.onFailure { logE(it, TAG, "save message") }
                    }
                    // Skipped only when ChatActivity.currentUserChat equals the sender's id. A
                    // null currentUserChat always leads to a notification.
                    if (ChatActivity.currentUserChat == null || ChatActivity.currentUserChat != user.userId) {
                        sendMessage(item, user)
                    }


                }
            }

        } else if (remoteMessage.notification != null) {
            val messageBody = remoteMessage.notification
            if (messageBody != null) sendNotification(
                messageBody.body.toString(),
                messageBody.title.toString()
            )
        }
    }

    override fun onNewToken(token: String) {
    }

    /**
     * Builds a plain auto-cancelling notification with the default sound on the channel id from
     * resources.
     */
    private fun sendNotification(messageBody: String, title: String) {

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.midavo)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both notification methods use this same channel id. Once the channel exists, a later
            // createNotificationChannel call keeps its stored importance.
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // The current time truncated to an Int gives a fresh id on practically every call, so
        // these notifications do not replace one another.
        notificationManager.notify(
            System.currentTimeMillis().toInt() /* ID of notification */, notificationBuilder.build()
        )
    }

    /**
     * The tap intent opens ChatActivity with USER_ID and CONVERSATION extras.
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing ChatActivity in the task by clearing the
     * activities above it.
     */
    private fun sendMessage(chat: ChatDataItem, user: UserTable) {

        val intent = Intent(this, ChatActivity::class.java)
        intent.putExtra("USER_ID", chat.senderId)
        intent.putExtra("CONVERSATION", chat.conversation)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // API 23 and up take the first branch and get an immutable PendingIntent. Below that,
        // FLAG_UPDATE_CURRENT is used. The request code is the sender id, or 10 when absent.
        val pendingIntent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                PendingIntent.getActivity(
                    this,
                    chat.senderId ?: 10,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_MUTABLE
                )
            }
            else -> {
                PendingIntent.getActivity(
                    this, chat.senderId ?: 10, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The inbox style holds a single line, the message text, under the sender's name as title.
        val inboxStyle = NotificationCompat.InboxStyle()
        inboxStyle.addLine(chat.value)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.midavo)
            .setContentTitle(user.name)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(inboxStyle)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        // The notification id is the sender id, or 10 when absent, so each sender keeps one slot.
        // A second message from sender 42 replaces the first one under id 42.
        notificationManager.notify(
            chat.senderId ?: 10 /* ID of notification */, notificationBuilder.build()
        )
    }
}

/**
 * Kept to 23 characters, the tag length limit older Android versions enforce.
 */
private const val TAG = "MyFirebaseMessagingServ"
