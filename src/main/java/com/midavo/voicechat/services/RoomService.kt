/*
 * RoomService: the room's socket.io connection and live state, with its channel id and log tag.
 */
package com.midavo.voicechat.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.midavo.voicechat.R
import com.midavo.voicechat.db.AppDatabase
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.getUserID
import com.midavo.voicechat.network.data.ChairItem
import com.midavo.voicechat.network.data.ChatDataItem
import com.midavo.voicechat.network.data.ConversationsTable
import com.midavo.voicechat.network.data.Decoration
import com.midavo.voicechat.network.data.DecorationContainer
import com.midavo.voicechat.network.data.GlobalComboResponse
import com.midavo.voicechat.network.data.MESSAGE_TYPE
import com.midavo.voicechat.network.data.PkResponseModel
import com.midavo.voicechat.network.data.Room
import com.midavo.voicechat.network.data.RoomMessageResponse
import com.midavo.voicechat.network.data.SosGame
import com.midavo.voicechat.network.data.ThemeDataItem
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.network.data.UserTable
import io.socket.client.IO
import io.socket.client.Socket
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject
import kotlin.random.Random

private const val CHANNEL_ID = "Room"
private const val TAG = "RoomService"

class RoomService : Service() {
    var mSocket: Socket? = null
    var isCurrentUserHasChair: Boolean? = null
    var isCurrentUserMuted: Boolean? = null

    private val foregroundScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private val agoraPlayerServices: AgoraPlayerServices by inject()

    private var keepAgoraAlive: Boolean = false


    private var generalChannel: GeneralChannelHelper? = null


    override fun onCreate() {
        super.onCreate()
        connectSocket()
        // RECEIVER_NOT_EXPORTED limits SOCKET_RECEIVER actions to broadcasts sent from this app.
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            IntentFilter("SOCKET_RECEIVER"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // The helper is rebuilt on every start command. On failure the error is logged and the
            // previous value is kept.
            generalChannel = GeneralChannelHelper(this@RoomService)
        } catch (e: Exception) {
            Log.d("RoomDebug", "onStartCommand: $e ")
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent.
        return START_REDELIVER_INTENT
    }

    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        agoraPlayerServices?.leaveCurrentChannel()
        // s-disconnect is emitted before disconnect so it goes out while the socket is still open.
        mSocket?.emit("s-disconnect", JsonObject())
        mSocket?.disconnect()
        mSocket = null
        clearData()
        isSocketConnected = null
        generalChannel?.leave()
        generalChannel = null
        // unregisterReceiver throws when the receiver is not registered, so the call is wrapped.
        runCatching {
            unregisterReceiver(broadcastReceiver)
        }
    }

    override fun stopService(name: Intent?): Boolean {
        agoraPlayerServices?.leaveCurrentChannel()
        mSocket?.emit("s-disconnect", JsonObject())
        mSocket?.disconnect()
        mSocket = null
        clearData()
        return super.stopService(name)
    }

    /**
     * This state is process-wide and shared with screens. It outlives a single service instance
     * until clearData resets it.
     */
    companion object {
        var usersHashmap: HashMap<String, User>? = null
        var pkMutableLiveData: MutableLiveData<PkResponseModel> =
            MutableLiveData(null)
        var usersLiveData: MutableLiveData<HashSet<User>> = MutableLiveData(
            HashSet()
        )
        var currentRoomLiveData: MutableLiveData<Room> =
            MutableLiveData()
        var chairsLiveData: MutableLiveData<ArrayList<ChairItem>> = MutableLiveData(
            ArrayList()
        )
        var chatLiveData: MutableLiveData<ArrayList<RoomMessageResponse>> =
            MutableLiveData(
                ArrayList()
            )
        var sosGameLiveData = MutableLiveData<ArrayList<SosGame>>()


        var discoModeLiveData: MutableLiveData<Int> =
            MutableLiveData()

        var isSocketConnected: Boolean? = null

    }

    // region socket
    object actions {

        const val ACTION_JOIN: String = "ACTION_JOIN"
        const val ACTION_MESSAGE_ADDED: String = "ACTION_MESSAGE_ADDED"

        const val ACTION_MUTE: String = "ACTION_MUTE"
        const val ACTION_PICK_CHAIR: String = "ACTION_PICK_CHAIR"
        const val ACTION_CLOSE_CHAIR: String = "ACTION_CLOSE_CHAIR"
        const val ACTION_OPEN_CHAIR: String = "ACTION_OPEN_CHAIR"

        const val ACTION_SEND_EMOTION: String = "ACTION_SEND_EMOTION"


        const val ACTION_CLOSE_CHAIRS: String = "ACTION_CLOSE_CHAIRS"
        const val ACTION_OPEN_CHAIRS: String = "ACTION_OPEN_CHAIRS"


        const val ACTION_SEND_MESSAGE: String = "ACTION_SEND_MESSAGE"
        const val ACTION_SEND_RANDOM_HEART: String = "ACTION_SEND_RANDOM_HEART"
        const val ACTION_SEND_ONE_TO_ONE_MESSAGE: String = "ACTION_SEND_ONE_TO_ONE_MESSAGE"
        const val ACTION_LEAVE_CHAIR: String = "ACTION_LEAVE_CHAIR"

        const val ACTION_SEND_LUCKY_NUMBER: String = "ACTION_SEND_LUCKY_NUMBER"


        const val ACTION_START_GAME: String = "ACTION_START_GAME"
        const val ACTION_ACCEPT_GAME: String = "ACTION_ACCEPT_GAME"
        const val ACTION_START_DISCO_MODE: String = "ACTION_START_DISCO_MODE"
        const val ACTION_STOP_DISCO_MODE: String = "ACTION_STOP_DISCO_MODE"
        const val ACTION_START_PK: String = "ACTION_START_PK"
        const val ACTION_UPDATED: String = "ACTION_UPDATED"
        const val ACTION_LEAVE: String = "ACTION_LEAVE"
        const val ACTION_RESTART_SOCKET: String = "ACTION_RESTART_SOCKET"
        const val ACTOIN_READ_MESSAGE: String = "ACTOIN_READ_MESSAGE"


        const val TYPE_SEND_INVITATION: String = "TYPE_SEND_INVITATION"
        const val TYPE_SEND_GIFTS: String = "TYPE_SEND_GIFTS"

    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, p1: Intent?) {
            // Missing int extras default to -1. sendEmotionToMyChair, leaveChair and
            // sendInvitation treat -1 as absent.
            when (p1?.getStringExtra("ACTION_TYPE")) {
                actions.ACTION_JOIN -> {
                    joinRoom()
                }

                actions.ACTION_PICK_CHAIR -> {
                    pickChair(p1.getIntExtra("CHAIR_ORDER", -1))
                }

                actions.ACTION_LEAVE_CHAIR -> {
                    leaveChair(p1.getIntExtra("USER_ID", -1))
                }

                actions.ACTION_MUTE -> {
                    muteChair(p1.getIntExtra("CHAIR_ORDER", -1))
                }

                actions.ACTION_SEND_EMOTION -> {
                    sendEmotionToMyChair(p1.getIntExtra("EMOTION_ID", -1))
                }

                actions.ACTION_CLOSE_CHAIR -> {
                    closeChair(arrayListOf(p1.getIntExtra("CHAIR_ORDER", -1)))
                }

                actions.ACTION_OPEN_CHAIR -> {
                    closeChair(arrayListOf(p1.getIntExtra("CHAIR_ORDER", -1)))
                }

                actions.ACTION_CLOSE_CHAIRS -> {
                    closeAllChairs()
                }

                actions.ACTION_OPEN_CHAIRS -> {
                    openAllChairs()
                }


                actions.ACTION_SEND_MESSAGE -> {
                    sendMessage(p1.getStringExtra("MESSAGE") ?: "")
                }

                actions.ACTOIN_READ_MESSAGE -> {
                    setMessageRead(
                        p1.getStringExtra("message_id") ?: "",
                        p1.getStringExtra("conversation") ?: ""
                    )
                }

                actions.ACTION_SEND_RANDOM_HEART -> {
                    sendRandomHeart()
                }

                actions.ACTION_SEND_ONE_TO_ONE_MESSAGE -> {
                    sendOneToOneMessage(
                        p1.getStringExtra("CONVERSATION") ?: "",
                        p1.getStringExtra("TYPE") ?: "",
                        p1.getStringExtra("VALUE") ?: ""
                    )
                }

                actions.ACTION_SEND_LUCKY_NUMBER -> {
                    sendLuckyNumber()
                }

                actions.ACTION_START_GAME -> {
                    // A missing extra becomes the text "null" through toString, unlike the ?: ""
                    // defaults above.
                    startSosGame(
                        p1.getStringExtra("GAME_PRICE").toString(),
                        p1.getStringExtra("GAME_SIGN").toString()
                    )
                }

                actions.ACTION_ACCEPT_GAME -> {
                    acceptGame(
                        p1.getStringExtra("GAME_ID").toString(),
                        p1.getStringExtra("GAME_SIGN").toString()
                    )
                }

                actions.TYPE_SEND_INVITATION -> {
                    sendInvitation(
                        p1.getIntExtra("USER_ID", -1),
                        p1.getIntExtra("CHAIR_ORDER", -1)
                    )
                }

                actions.TYPE_SEND_GIFTS -> {
                    // A gift is sent only when the USERS_IDS list is present.
                    p1.getIntegerArrayListExtra("USERS_IDS")?.let {
                        sendGift(
                            p1.getIntExtra("QUANTITY", 0),
                            p1.getIntExtra("DECORATION_ID", 0),
                            it
                        )
                    }
                }

                // The argument is the stop flag, so START passes false and STOP passes true.
                actions.ACTION_START_DISCO_MODE -> {
                    startDisco(false)
                }

                actions.ACTION_STOP_DISCO_MODE -> {
                    startDisco(true)
                }

                actions.ACTION_START_PK -> {
                    startPk(p1.getIntExtra("MINUTES", 0))
                }

                actions.ACTION_UPDATED -> {
                    updateCurrentRoom()
                }

                actions.ACTION_LEAVE -> {
                    leaveRoom(
                        p1.getStringExtra("ROOM_ID"),
                        p1.getIntExtra("USER_ID", -1)
                    )
                }

                actions.ACTION_RESTART_SOCKET -> {
                    restartSocket()
                }
            }
        }
    }

    private fun restartSocket() {
        mSocket?.disconnect()
        mSocket = null
        connectSocket()
    }

    private fun sendEmotionToMyChair(emotionID: Int) {

        if (emotionID == -1) {
            return
        }

        chairsLiveData.value.apply {
            this?.let {
                if (it.isEmpty()) {
                    return
                }

                // The emotion is sent for the first chair whose user_id matches the stored ID,
                // then the method returns. If the user has no chair, nothing is emitted.
                it.forEach { chairItem ->
                    if (chairItem.user_id == SharedHelper.getInt(
                            this@RoomService, SharedHelper.ID
                        ).toString()
                    ) {

                        JSONObject().apply {
                            put("room", currentRoomLiveData.value?.uid)
                            put("is_gift", false)
                            put("decoration_id", null)
                            put("gift_count", 0)
                            put("to_user", null)
                            put("text", null)
                            put(
                                "meta", JSONObject().apply {
                                    put("emotion", emotionID)
                                    put("chair", chairItem.order)
                                }
                            )
                        }.let {
                            mSocket?.emit("one-to-room:message-send", it)
                        }

                        return

                    }
                }

            }
        }

    }


    private fun acceptGame(gameID: String, game: String) {
        JSONObject().apply {
            put("room", currentRoomLiveData.value?.uid)
            put("player_2_bid", game)
            put("id", gameID)
        }.let {
            mSocket?.emit("one-to-room:game-sos-join", it)
        }
    }

    private fun startSosGame(price: String, game: String) {
        JSONObject().apply {
            put("room", currentRoomLiveData.value?.uid)
            put("selected_prize", price)
            put("player_1_bid", game)
        }.let {
            mSocket?.emit("one-to-room:game-sos-start", it)
            Log.d("RoomService", "startSosGame: $it")
        }
    }


    private fun updateCurrentRoom() {
        JSONObject().apply {
            put("room", currentRoomLiveData.value?.uid)
        }.let {
            Log.d("RoomDebug", "updateCurrentRoom: " + currentRoomLiveData.value?.uid)
            mSocket?.emit("one-to-room:room-info-updated", it)
        }
    }

    private fun sendRandomHeart() {
        JSONObject().apply {
            put("room", currentRoomLiveData.value?.uid)
            // The heart id is 1 to 7.
            put("id", Random.nextInt(7) + 1)
        }.let {
            mSocket?.emit("one-to-room:heart-beat-send", it)
        }
    }


    private fun sendMessage(message: String) {
        JSONObject().apply {
            put("room", currentRoomLiveData.value?.uid)
            put("is_gift", false)
            put("decoration_id", null)
            put("gift_count", 0)
            put("to_user", null)
            put("text", message)
        }.let {
            mSocket?.emit("one-to-room:message-send", it)
        }
    }

    private fun sendLuckyNumber() {
        val meta = JSONObject().apply {
            // The first digit is 1 to 8 and never 0. The other two digits are 0 to 8, giving
            // values from 100 to 888.
            put("number1", Random.nextInt(1, 9))
            put("number2", Random.nextInt(0, 9))
            put("number3", Random.nextInt(0, 9))
        }
        JSONObject().apply {
            put("room", currentRoomLiveData.value?.uid)
            put("is_gift", false)
            put("decoration_id", null)
            put("gift_count", 0)
            put("to_user", null)
            // A fixed label text. The digits travel in meta.
            put("text", "رقم الحظ")
            put("meta", meta)
        }.let {
            mSocket?.emit("one-to-room:message-send", it)
        }
    }


    private fun onAllEvents() {
        startOnDiscoMode()
        startOnHeart()
        startInfoListener()
        startParticipantsListener()
        startChairsListener()
        startDialogChairInvitationListener()
        startMessagesListener()
        startOneJoinRoom()
        startOneLeftRoom()
        startGameInfo()
        returnableGift()
        returnableGiftForCurrentRoom()
        listenToCompo()


    }

    private fun joinRoom() {
        CoroutineScope(Dispatchers.IO).launch {
            // startForeground is called on Main before the join is emitted.
            withContext(Dispatchers.Main) {
                startForeground()
            }

            joinToRoom()
        }
    }

    private fun returnableGift() {
        mSocket?.on("one-to-room:returned-gift-won-big") {
            val json = JSONObject(it[0].toString())
            Intent("RETURNED_GIFT_RECEIVER_WON_BIG").apply {
                putExtra("globalContainer", json.toString())
            }.let { intent ->
                sendBroadcast(intent)
            }
        }
    }


    private fun returnableGiftForCurrentRoom() {
        mSocket?.on("one-to-room:returned-gift-won") {
            val json = JSONObject(it[0].toString())
            val intent = Intent("RETURNED_GIFT_RECEIVER_WON").apply {
                putExtra("globalContainer", json.toString())
            }
            val response = Gson().fromJson(json.toString(), GlobalComboResponse::class.java)
            Log.d("RoomDebug", "returnableGiftForCurrentRoom $: $response")

            val message = RoomMessageResponse(
                decoration = Decoration(
                    image_path = response.user.avatar_path,
                    name = response.amount.toString()
                ),
                senderUser = User(name = response.user.name),
                amount = response.amount,
                type = MESSAGE_TYPE.GIFTING
            )
            // chatLiveData's list is changed in place, so LiveData observers are not notified. The
            // ACTION_MESSAGE_ADDED broadcast from setMessageUpdated is the signal for the UI to
            // re-read the list. The same pattern is used by every chat append below.
            CoroutineScope(Dispatchers.Main).launch {
                chatLiveData.value?.add(message)

                setMessageUpdated()
                sendBroadcast(intent)
            }
        }

    }

    private fun listenToCompo() {
        val gson = Gson()
        mSocket?.on("one-to-room:returned-gift-sent") {
            if (it.isNullOrEmpty()) return@on

            val json = JSONObject(it[0].toString())
            val intent = Intent("RETURNED_GIFT_RECEIVER")
            val container = gson.fromJson(json.toString(), DecorationContainer::class.java)
            intent.putExtra("Compo", json.toString())

            val sender = usersHashmap?.get(container.sender_id.toString())
            val decoration = Decoration(
                image_path = container.gift.image_path,
                name = container.gift.name,
                id = container.gift.id
            )
            val receiver = container.receivers_ids.firstOrNull()?.let { usersHashmap?.get(it.toString()) }

            CoroutineScope(Dispatchers.Main).launch {
                chatLiveData.value?.add(
                    RoomMessageResponse(
                        isGift = true,
                        decoration = decoration,
                        senderUser = sender,
                        receiverUser = receiver,
                        type = MESSAGE_TYPE.GIFT
                    )
                )

                setMessageUpdated()
                sendBroadcast(intent)
            }
        }

    }

    private fun startOnHeart() {
        mSocket?.on("one-to-room:heart-beat-sent") {
            if (it.isNullOrEmpty()) return@on

            runCatching {
                if (isJsonObjectValid(it[0].toString())) {
                    val json = JSONObject(it[0].toString().trim())
                    Intent("HEARTS_RECEIVER").apply {
                        putExtra("id", json.optInt("id"))
                    }.let { intent ->
                        sendBroadcast(intent)
                    }
                }
            }
        }


    }

    private fun startOnDiscoMode() {
        // The disco value is the digits of the payload. For example, {"disco":3} posts 3.
        mSocket?.on("one-to-room:disco-set") {
            if (it.isNullOrEmpty()) return@on

            // the payload is reduced to its digits to read the disco number
            val disco = Regex("[^0-9]").replace(it[0].toString(), "").toInt()
            if (discoModeLiveData == null) {
                discoModeLiveData = MutableLiveData(0)
            }
            discoModeLiveData.postValue(disco)
        }
    }

    private fun startDialogChairInvitationListener() {
        mSocket?.on("one-to-room:fill-chair-requested") {
            CoroutineScope(Dispatchers.IO).launch {
                SocketEventsHelper.onChairInvitationRequested(this@RoomService, it)
            }
        }
    }

    private fun startDisco(stopDisco: Boolean) {
        JSONObject().apply {
            // 0 stops disco mode. Otherwise a random mode from 1 to 4 is sent.
            put("disco", if (stopDisco) 0 else Random.nextInt(4) + 1)
            put("room", currentRoomLiveData.value?.uid)
        }.let {
            mSocket?.emit("one-to-room:set-disco", it)
        }
    }

    private fun startPk(minutes: Int) {
        JSONObject().apply {
            put("room", currentRoomLiveData.value?.uid)
            put("minutes", minutes)
        }.let {
            mSocket?.emit("one-to-room:update-pk", it)
        }
    }

    private fun startGameInfo() {
        CoroutineScope(Dispatchers.IO).launch {
            mSocket?.on("one-to-room:game-sos-info-updated") {
                runCatching {
                    JSONObject(it[0].toString().trim())
                }.onSuccess { json ->
                    val prize = when (json.optString("selected_prize")) {
                        "#1" -> "100"
                        "#2" -> "1000"
                        "#3" -> "5000"
                        else -> "10000"
                    }

                    val response = RoomMessageResponse(
                        null,
                        false,
                        null,
                        json.optString("player_1").toInt(),
                        "60 ثانية",
                        "بدا اللعبة  X$prize",
                        null,
                        null,
                        null,
                        usersHashmap?.get(json.optString("player_1")),
                        usersHashmap?.get(json.optString("player_2")),
                        true,
                        json.optString("id"),
                        json.optBoolean("started"),
                        json.optBoolean("finish"),
                        json.optString("selected_prize"),
                        json.optInt("winner"),
                        type = MESSAGE_TYPE.GAME
                    )

                    CoroutineScope(Dispatchers.Main).launch {
                        runCatching {
                            // A started or finished update replaces the earlier chat entry with the
                            // same gameID, using the first match only. If the chat is empty, the
                            // update is not applied. Updates that are neither started nor finished add
                            // a new GAME entry.
                            if (response.gameFinish || response.gamesStart) {
                                if (!chatLiveData.value.isNullOrEmpty()) {
                                    // replace the message of the same game
                                    for ((index, message) in chatLiveData.value?.withIndex()!!) {
                                        if (message != null && message.isGame && message.gameID == response.gameID) {
                                            chatLiveData.value?.set(index, response)
                                            setMessageUpdated()
                                            break
                                        }
                                    }

                                    if (response.gamesStart) {
                                        val games = sosGameLiveData.value ?: ArrayList()
                                        val wasEmpty = games.isEmpty()
                                        games.add(
                                            SosGame(
                                                response.senderUser,
                                                response.receiverUser,
                                                json.optInt("winner"),
                                                json.optString("player_1_bid"),
                                                json.optString("player_2_bid")
                                            )
                                        )
                                        // The SosGame list is changed in place. postValue runs only
                                        // when the list was empty before the add, so observers fire
                                        // for the first game. Later additions rely on the existing
                                        // reference.
                                        if (wasEmpty) {
                                            sosGameLiveData.postValue(games)
                                        }
                                    }
                                }
                            } else {
                                // This keeps the chat at 49 entries. For example, at size 49 the
                                // oldest entry is dropped and the new one added, leaving 49 again.
                                if ((chatLiveData.value?.size ?: 0) >= 49) {
                                    chatLiveData.value?.removeAt(0)
                                }
                                chatLiveData.value?.add(response)
                                setMessageUpdated()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun startOneLeftRoom() {
        CoroutineScope(Dispatchers.IO).launch {
            mSocket?.on("one-to-room:left") {
                runCatching {
                    it[0].toString().trim()
                }.onSuccess { userId ->
                    if (userId == SharedHelper.getInt(this@RoomService, SharedHelper.ID).toString()) {
                        leaveRoom(currentRoomLiveData.value?.uid)
                        // sendBroadcast is issued from a Main coroutine because this callback runs
                        // on a socket thread.
                        CoroutineScope(Dispatchers.Main).launch {
                            sendBroadcast(
                                Intent("ROOM_BROADCAST_RECEIVER").putExtra("ACTION_TYPE", "ACTION_BLOCKED")
                            )
                        }
                    } else {
                        runCatching {
                            // The break after the removal is required. Removing from the HashSet
                            // and then continuing the for loop would throw
                            // ConcurrentModificationException. runCatching also covers a null set
                            // value.
                            for (user in usersLiveData.value!!) {
                                if (userId == user.id.toString()) {
                                    usersLiveData.value?.remove(user)
                                    break
                                }
                            }
                        }
                        usersLiveData.postValue(usersLiveData.value)
                    }
                }
            }
        }
    }

    fun parseUser(json: JSONObject): User {
        return Gson().fromJson(json.toString(), User::class.java).apply {
            // When the payload has no chatBoxApi id, 1 is used.
            chat_box = SocketEventsHelper.getChatBox(chatBoxApi?.id ?: 1)

        }
    }

    private fun startOneJoinRoom() {
        CoroutineScope(Dispatchers.IO).launch {
            mSocket?.on("one-to-room:joined") {
                if (it.isNullOrEmpty()) return@on

                runCatching {
                    if (!isJsonObjectValid(it[0].toString())) null
                    else parseUser(JSONObject(it[0].toString().trim()))
                }.onSuccess { user ->
                    if (user == null) return@onSuccess

                    if (usersHashmap == null) {
                        usersHashmap = HashMap()
                    }
                    usersHashmap!![user.id.toString()] = user
                    if (usersLiveData == null) {
                        usersLiveData = MutableLiveData()
                    }
                    usersLiveData.value?.add(user)

                    // This reads a name and a value from the string form of effect.keys. For
                    // example, "[X(name=a, value=b)]" yields "a" and "b". Both are null when
                    // nothing matches.
                    val result = Regex("name=([^,]+), value=([^]]+)\\)").find(user.effect?.keys.toString())
                    val keyName = result?.groupValues?.get(1)
                    val keyValue = result?.groupValues?.get(2)
                    Log.e("RoomService", "startOneJoinRoom: $result")
                    usersLiveData.postValue(usersLiveData.value)

                    if (user.effect != null && !user.effect?.gifPath.isNullOrEmpty()) {
                        runCatching {
                            // The effect broadcast is skipped only when GIFTEFFECT is stored as
                            // true. An unset preference still shows it.
                            if (SharedHelper.getBoolean(this@RoomService, SharedHelper.GIFTEFFECT) != true) {
                                Intent("SVGA_PLAYER_ACTION").apply {
                                    putExtra("SVGA_LINK", user.effect?.gifPath)
                                    putExtra("KeyName", keyName)
                                    putExtra("KeyValue", keyValue)
                                    putExtra("SenderImg", user.currentProfileImageUrl)
                                }.let { intent ->
                                    Log.d("RoomDebug", "startOneJoinRoom: " + user.currentProfileImageUrl)
                                    sendBroadcast(intent)
                                }
                            }
                        }
                    }

                    if (!user.entering_effect?.image_path.isNullOrEmpty()) {
                        runCatching {
                            // Likewise, only an explicit true for ENTERINGEFFECT suppresses the
                            // entering broadcast.
                            if (SharedHelper.getBoolean(this@RoomService, SharedHelper.ENTERINGEFFECT) != true) {
                                val intent = Intent("USER_ENTER_EFFECT").apply {
                                    putExtra("USER_NAME", user.name)
                                    putExtra("USER_IMAGE", user.currentProfileImageUrl)
                                    putExtra("IMAGE_PATH", user.entering_effect?.image_path)
                                }
                                if (SharedHelper.getBoolean(applicationContext, SharedHelper.ENTERINGEFFECT) != true) {
                                    sendBroadcast(intent)
                                }
                            }
                        }
                    }

                    CoroutineScope(Dispatchers.Main).launch {
                        runCatching {
                            if (chatLiveData == null) {
                                chatLiveData = MutableLiveData(ArrayList())
                            }
                            if ((chatLiveData.value?.size ?: 0) >= 49) {
                                chatLiveData.value?.removeAt(0)
                            }
                            chatLiveData.value?.add(
                                RoomMessageResponse(
                                    text = user.name + " " + getString(R.string.joined_room),
                                    senderUser = user,
                                    type = MESSAGE_TYPE.USER_ENTER
                                )
                            )
                            setMessageUpdated()
                        }
                    }
                }
            }
        }
    }

    private fun offAllEvents() {
        mSocket?.off("one-to-room:participants-refreshed")
        mSocket?.off("one-to-room:heart-beat-sent")
        mSocket?.off("one-to-room:chairs-refreshed")
        mSocket?.off("one-to-room:disco-set")
        mSocket?.off("one-to-room:fill-chair-requested")
        mSocket?.off("one-to-room:message-sent")
        mSocket?.off("one-to-room:room-info-updated")
        mSocket?.off("one-to-room:joined")
        mSocket?.off("one-to-room:left")
        mSocket?.off("one-to-room:game-sos-info-updated")
        mSocket?.off("one-to-room:returned-gift-won-big")
        mSocket?.off("one-to-room:returned-gift-won")
        mSocket?.off("one-to-room:returned-gift-sent")
        mSocket?.off("one-to-room:message-read")
    }

    private fun offMessageOneToOne() {
        mSocket?.off("one-to-one:message-sent")
    }

    private fun startOnMessageOneToOne() {
        mSocket?.on("one-to-one:message-sent") {
            if (!isJsonObjectValid(it[0].toString())) return@on

            // save new message in local database
            val json = JSONObject(it[0].toString())
            val item = ChatDataItem(
                conversation = json.optString("conversation"),
                messageUid = json.optString("uid"),
                receiverId = json.optInt("receiver_id"),
                senderId = json.optInt("sender_id"),
                createdAt = json.optString("created_at"),
                type = json.optString("type"),
                value = json.optString("value")
            )

            // These meta keys match the ones sendOneToOneMessage attaches. Absent fields become
            // empty strings.
            val senderImage = json.optJSONObject("meta")?.optString("sender_image") ?: ""
            val senderName = json.optJSONObject("meta")?.optString("sender_name") ?: ""
            val senderGender = json.optJSONObject("meta")?.optString("sender_gender") ?: ""
            val userTable = UserTable(json.getInt("sender_id"), senderGender, senderImage, senderName)

            AppDatabase.getDB(this@RoomService)?.insertChat(item)

            val myId = getUserID(this@RoomService)
            // The sender profile is stored only when the sender is not the current user, or when
            // the current user ID is unknown.
            if (myId == null || userTable.userId != myId) {
                AppDatabase.getDB(this@RoomService)?.insertUser(userTable)
            }

            // A conversation row is created with zero unread if it is missing, then read back so
            // the unread count and last-message fields below have a row to update.
            item.conversation?.let { conversation ->
                var conversationTable = AppDatabase.getDB(this@RoomService)?.getConversationByUID(conversation)
                if (conversationTable == null) {
                    AppDatabase.getDB(this@RoomService)?.addNewConversations(
                        ConversationsTable(conversationUid = conversation, numberUnRead = 0)
                    )
                    conversationTable = AppDatabase.getDB(this@RoomService)?.getConversationByUID(conversation)
                }

                conversationTable?.apply {
                    numberUnRead = numberUnRead + 1
                    lastMessage = item.value ?: ""
                    lastMessageCreatedAt = item.createdAt ?: ""
                    lastMessageType = item.type ?: ""
                    senderID = item.senderId ?: -1
                    receiverId = item.receiverId ?: -1
                }

                conversationTable?.let { table ->
                    AppDatabase.getDB(this@RoomService)?.updateConversation(table)
                }
            }
        }
    }

    private fun sendOneToOneMessage(
        conversation: String, type: String, value: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // SharedHelper reads and the emit run on IO. The meta carries the sender's name, ID,
            // gender and image so the receiver can store a profile.
            val meta = JSONObject().apply {
                put("sender_name", SharedHelper.getString(this@RoomService, SharedHelper.NAME))
                put("sender_id", SharedHelper.getInt(this@RoomService, SharedHelper.ID))
                put("sender_gender", SharedHelper.getString(this@RoomService, SharedHelper.GENDER))
                SharedHelper.getString(this@RoomService, SharedHelper.PROFILE_URL).let {
                    put("sender_image", it)
                }
            }
            JSONObject().apply {
                put("conversation", conversation)
                put("type", type)
                put("value", value)
                put("meta", meta)
            }.let {
                mSocket?.emit("one-to-one:message-send", it)
            }
        }
    }


    /**
     * The server toggles each listed chair, so both ACTION_CLOSE_CHAIR and ACTION_OPEN_CHAIR route
     * here.
     */
    private fun closeChair(chairNumbers: ArrayList<Int>) {
        JSONObject().apply {
            put("room", currentRoomLiveData.value?.uid)
            put("chair_number", chairNumbers)
        }.let {
            mSocket?.emit("one-to-room:toggle-close-chair", it)
        }
    }

    private fun closeAllChairs() {
        ArrayList<Int>().apply {
            chairsLiveData.value?.let {
                it.forEach { chairItem ->
                    if (!chairItem.closed && ((chairItem.user_id.isNullOrEmpty() || chairItem.user_id.contains(
                            "null"
                        )))
                    ) {
                        this.add(chairItem.order)
                    }
                }
            }

        }.let {
            JSONObject().apply {
                put("room", currentRoomLiveData.value?.uid)
                put("chair_number", it)
            }.let {
                mSocket?.emit("one-to-room:toggle-close-chair", it)
            }
        }
    }


    private fun openAllChairs() {
        ArrayList<Int>().apply {
            chairsLiveData.value?.let {
                it.forEach { chairItem ->
                    if (chairItem.closed && ((chairItem.user_id.isNullOrEmpty() || chairItem.user_id.contains(
                            "null"
                        )))
                    ) {
                        this.add(chairItem.order)
                    }
                }
            }

        }.let {
            JSONObject().apply {
                put("room", currentRoomLiveData.value?.uid)
                put("chair_number", it)
            }.let {
                mSocket?.emit("one-to-room:toggle-close-chair", it)
            }
        }
    }

    private fun pickChair(chairNumber: Int) {

        JSONObject().apply {
            put("room", currentRoomLiveData.value?.uid)
            put("chair_number", chairNumber)
        }.let {
            mSocket?.emit("one-to-room:fill-chair", it)
        }
    }


    private fun muteChair(chairNumber: Int) {

        JSONObject().apply {
            put("room", currentRoomLiveData.value?.uid)
            put("chair_number", chairNumber)
        }.let {
            mSocket?.emit("one-to-room:toggle-mute-chair", it)
        }
    }

    private fun leaveChair(userID: Int) {
        JSONObject().apply {
            put("room", currentRoomLiveData.value?.uid)

            // user_id is sent only for a real ID. -1 sends the room alone.
            if (userID != -1) {
                put("user_id", userID)
            }

        }.let {
            mSocket?.emit("one-to-room:leave-chair", it)
        }
    }


    private fun connectSocket() {

        val options = IO.Options()

        val okHttpClient = OkHttpClient.Builder().build()

        // Customizing IO options
        options.transports = arrayOf("websocket")
        options.callFactory = okHttpClient
        options.webSocketFactory = okHttpClient


        val id = SharedHelper.getInt(this, SharedHelper.ID)
        // The stored user ID is passed as the user_id query parameter on the handshake.
        options.query = "user_id=$id"
        mSocket = IO.socket(System.getProperty("voicechat.socket.url") ?: com.midavo.voicechat.BuildConfig.SOCKET_IO, options)
        mSocket?.apply {
            // Reconnection waits 1000 ms between tries and gives up after 100 attempts.
            io()?.reconnectionDelay(1000)
            io()?.reconnectionAttempts(100)
            mSocket = connect()

            // Each server "pong" triggers three things: replies on "ping" and "pingoo", the
            // network check, and a 60 second partial wake lock. The timed acquire releases itself,
            // so the lock need not be tracked.
            on("pong") {
                mSocket?.emit("ping", JSONObject())
                mSocket?.emit("pingoo", JSONObject())
                keepConnectionAlive()
                runCatching {
                    (getSystemService(POWER_SERVICE) as PowerManager)
                        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this@RoomService.javaClass.name)
                        .acquire(60000L)
                }
            }

        }
        initSocketIO()

    }

    private fun startInfoListener() {
        Log.d("RoomService", "startInfoListener: ")
        CoroutineScope(Dispatchers.IO).launch {
            mSocket?.on("one-to-room:room-info-updated") {
                Log.d("RoomService", "startInfoListener: " + it[0])
                if (it.isNullOrEmpty()) return@on

                runCatching {
                    if (isJsonObjectValid(it[0].toString())) {
                        val json = JSONObject(it[0].toString())
                        if (currentRoomLiveData == null) {
                            currentRoomLiveData = MutableLiveData()
                        }

                        // the supervisor flagged as admin is the super admin, the rest are sub admins
                        val supervisors = json.optJSONArray("supervisors")
                        val subAdmins = HashSet<Int>()
                        var superAdmin = -1
                        // Every supervisor with is_admin equal to 1 overwrites superAdmin, so the
                        // last one in the array wins. superAdmin stays -1 when there is none. All
                        // other supervisors go into subAdmins.
                        for (i in 0 until (supervisors?.length() ?: 0)) {
                            val supervisor = supervisors?.getJSONObject(i)
                            // getInt throws when is_admin is missing. That exception is caught by
                            // the surrounding runCatching, and the whole room update is skipped.
                            if (supervisor != null && supervisor.getInt("is_admin") == 1) {
                                superAdmin = supervisor.optInt("id")
                            } else {
                                subAdmins.add(supervisor?.optInt("id") ?: -1)
                            }
                        }

                        // The first update creates the Room. Later updates mutate the same object
                        // and re-post it, so observers fire even though the reference is
                        // unchanged.
                        if (currentRoomLiveData.value == null) {
                            currentRoomLiveData.postValue(
                                Room(
                                    uid = json.optString("uid"),
                                    cup = json.optString("cup"),
                                    name = json.optString("name"),
                                    id = json.optInt("id"),
                                    disco = json.optInt("disco"),
                                    isLocked = json.optInt("is_locked") == 1,
                                    isKarizmaOpen = json.optBoolean("karizma_calculator_open"),
                                    promotionalImagePath = json.optString("promotional_image"),
                                    theme = ThemeDataItem(
                                        imagePath = json.optString("theme_path"),
                                        id = json.optInt("theme_id")
                                    ),
                                    chair_theme = json.optString("chair_theme_path"),
                                    messagingActive = json.opt("messaging_active") as Boolean,
                                    roomType = json.optString("type"),
                                    game_price = json.optInt("game_price"),
                                    superAdmin = superAdmin,
                                    subAdmins = subAdmins
                                )
                            )
                            Log.d("RoomDebug", "startInfoListener: " + currentRoomLiveData.value)
                        } else {
                            currentRoomLiveData.value?.apply {
                                name = json.optString("name")
                                uid = json.optString("uid")
                                cup = json.optString("cup")
                                promotionalImagePath = json.optString("promotional_image")
                                isKarizmaOpen = json.optBoolean("karizma_calculator_open")
                                isLocked = json.optInt("is_locked") == 1
                                theme = ThemeDataItem(
                                    imagePath = json.optString("theme_path"),
                                    id = json.optInt("theme_id")
                                )
                                chair_theme = json.optString("chair_theme_path")
                                id = json.optInt("id")
                                disco = json.optInt("disco")
                                // messaging_active must arrive as a JSON boolean. Otherwise the
                                // cast throws and runCatching discards this update.
                                messagingActive = json.opt("messaging_active") as Boolean
                                roomType = json.optString("type")
                                game_price = json.optInt("game_price")
                                this.superAdmin = superAdmin
                                this.subAdmins = subAdmins
                            }
                            currentRoomLiveData.postValue(currentRoomLiveData.value)
                        }
                    }
                }
            }
        }
    }

    private fun startParticipantsListener() {
        CoroutineScope(Dispatchers.IO).launch {
            mSocket?.on("one-to-room:participants-refreshed") {
                if (it.isNullOrEmpty()) return@on

                runCatching {
                    if (isJsonArrayValid(it[0].toString())) {
                        val json = JSONArray(it[0].toString())
                        for (i in 0 until json.length()) {
                            val user = parseUser(json.getJSONObject(i))
                            if (usersHashmap == null) {
                                usersHashmap = HashMap()
                            }
                            usersHashmap!![user.id.toString()] = user
                            usersLiveData.value?.add(user)
                            // Each user is merged into the existing set and posted. The set is not
                            // cleared first.
                            usersLiveData.postValue(usersLiveData.value)
                        }
                    }
                }
            }
        }
    }

    private fun startChairsListener() {
        mSocket?.on("one-to-room:chairs-refreshed") {
            if (it.isNullOrEmpty()) return@on

            CoroutineScope(Dispatchers.IO).launch {
                // Chair parsing runs on IO, off the socket thread.
                SocketEventsHelper.chairsUpdate(this@RoomService, it)
            }
        }
    }

    fun getLastEmotionOf(chairId: Int): Int {
        try {
            // chairId is used as a list index, not a chair order. An out-of-range index, like an
            // empty list, returns -1.
            return chairsLiveData.value?.get(chairId)?.emotion ?: -1
        } catch (e: Throwable) {

        }
        return -1

    }

    fun updateMicStatus() {
        agoraPlayerServices?.joinToChannel()
        // The user joins the channel first and becomes a speaker only when holding a chair,
        // applying mute only if the mute state is known. Otherwise the role is listener.
        if (isCurrentUserHasChair == true) {
            agoraPlayerServices?.updateClientRole(AgoraPlayerServices.USER_STATE.SPEAKER)
            isCurrentUserMuted?.let {
                agoraPlayerServices?.muteUser(it)
            }
        } else {
            agoraPlayerServices?.updateClientRole(AgoraPlayerServices.USER_STATE.LISTENER)
        }
    }

    private fun startMessagesListener() {
        mSocket?.on("one-to-room:message-sent") {
            CoroutineScope(Dispatchers.Main).launch {
                SocketEventsHelper.saveMessageInRoom(this@RoomService, it)
            }
        }
    }

    fun setMessageUpdated() {
        // This tells observers that chatLiveData's list changed in place.
        Intent(actions.ACTION_MESSAGE_ADDED)
            .let {
                sendBroadcast(it)
            }

    }

    private fun sendGift(quantity: Int, decorationID: Int, selectedUsers: ArrayList<Int>) {
        JSONObject().apply {
            put("room", currentRoomLiveData.value?.uid)
            put("is_gift", true)
            put("decoration_id", decorationID)
            put("gift_count", quantity)
            put("to_user", selectedUsers)
            put("text", "")
        }.let {
            mSocket?.emit("one-to-room:message-send", it)
        }
    }

    private fun sendInvitation(userId: Int, chairNumber: Int?) {
        JSONObject().apply {
            put("room", currentRoomLiveData.value?.uid)
            put("user_id", userId)

            // chair_number is included only for a real chair. -1 or null sends an invitation
            // without one.
            if (chairNumber != null && chairNumber != -1) {
                put("chair_number", chairNumber)
            }

            put("name", SharedHelper.getString(this@RoomService, SharedHelper.NAME))
            put("image", SharedHelper.getString(this@RoomService, SharedHelper.PROFILE_URL))
        }.let {
            mSocket?.emit("one-to-room:fill-chair-request", it)
        }
    }
    // endregion

    private fun joinToRoom() {
        CoroutineScope(Dispatchers.IO).launch {
            JSONObject().apply {
                put("room", currentRoomLiveData?.value?.uid)
            }.let {
                // The server receives the bare room uid string as the join payload.
                mSocket?.emit("one-to-room:join", currentRoomLiveData?.value?.uid)
            }
        }
    }


    private fun leaveRoom(oldId: String?, userID: Int? = null) {
        // A real userID sends a leave on behalf of that user without touching local state.
        // Otherwise the current user leaves.
        if (userID != null && userID != -1) {
            JSONObject().apply {
                put("room", oldId)
                put("user_id", userID)
            }.let {
                mSocket?.emit("one-to-room:leave", it)
            }
        } else {
            // A one-argument call resolves to the single-parameter overload below, not back to
            // this function, so there is no recursion. That overload is the path that tears down
            // local state.
            leaveRoom(oldId)
        }
    }

    private fun leaveRoom(oldId: String?) {

        // An empty or null room uid does nothing: nothing is emitted, the service stays in the
        // foreground, and data is not cleared.
        if (oldId.isNullOrEmpty()) {
            return
        }

        JSONObject().apply {
            put("room", oldId)
        }.let {
            mSocket?.emit("one-to-room:leave", it)
        }
        stopForeground(true)
        agoraPlayerServices?.leaveCurrentChannel()
        clearData()
    }

    private fun keepConnectionAlive() {
        try {
            if (applicationContext == null) {
                SocketEventsHelper.sendAccountBlocked(this);
                return
            }

            val connectivityManager =
                applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

            val networks = connectivityManager.allNetworks
            val totalNetworks = networks.size

            for (i in 0 until totalNetworks) {
                val network: Network = networks[i]
                val networkCapabilities = connectivityManager.getNetworkCapabilities(
                    network
                )
                // The flag is overwritten on each pass, so it ends up reflecting the last entry in
                // allNetworks. With no networks it keeps its previous value.
                keepAgoraAlive = !networkCapabilities!!.hasTransport(
                    NetworkCapabilities.TRANSPORT_VPN
                )
            }

            // When the examined network is a VPN, the stored user is cleared and the
            // account-blocked path runs. Any exception in this check, including a null
            // capabilities result, is swallowed.
            if (!keepAgoraAlive) {
                SharedHelper.clearUser(this)
                SocketEventsHelper.sendAccountBlocked(this)
            }
        } catch (e: Exception) {
        }

    }

    private fun initSocketIO() {
        mSocket?.let { socket ->
            socket.on(Socket.EVENT_CONNECT_ERROR) {
            }.on(Socket.EVENT_CONNECT) {
                // Listeners are attached on every connect so they bind to the live socket. The
                // disconnect handler removes them again.
                onAllEvents()
                startOnMessageOneToOne()
                startMessageSeenListener()
                startOnPK()
                isSocketConnected = true
                mSocket?.emit("ping", JSONObject())
                Log.d("RoomService", "initSocketIO: connected")
            }.on(Socket.EVENT_DISCONNECT) {
                offAllEvents()
                isSocketConnected = false
                offMessageOneToOne()
                socket.off("one-to-room:pk-updated")
                // pkMutableLiveData is set with setValue, which must run on the main thread, so
                // this hop to Main is required. Every other reset uses postValue.
                CoroutineScope(Dispatchers.Main).launch {
                    pkMutableLiveData.value = null
                }
            }.on("reconnect") {
            }.on("reconnect_error") {
            }.on("reconnect_failed") {
            }.on("connect_timeout") {
            }
        }
    }


    private fun startOnPK() {
        mSocket?.on("one-to-room:pk-updated") {
            // An empty payload at index 0 ends the handler.
            val payload = it[0] ?: return@on
            if (!it.isNullOrEmpty() && isJsonObjectValid(payload.toString().trim())) {
                val model = Gson().fromJson(it[0].toString().trim(), PkResponseModel::class.java)
                pkMutableLiveData.postValue(model)
            }
        }
    }


    private fun startMessageSeenListener() {
        mSocket?.on("one-to-room:message-read") {
            if (!isJsonObjectValid(it[0].toString())) return@on
            JSONObject(it[0].toString())
        }
    }

    private fun setMessageRead(messageUid: String, conversation: String) {
        JSONObject().apply {
            put("uid", messageUid)
            put("conversation", conversation)
        }.let {
            mSocket?.emit("one-to-room:message-read", it)
        }
    }


    private fun clearData() {
        // postValue is used because clearData runs from socket threads as well as the main thread.
        // Users, chairs and chat reset to empty collections, not null. Room, PK, SOS game and
        // disco state reset to null.
        usersLiveData.postValue(
            HashSet<User>()
        )
        pkMutableLiveData.postValue(
            null
        )
        usersHashmap = null
        currentRoomLiveData.postValue(
            null
        )
        chairsLiveData.postValue(
            ArrayList<ChairItem>()
        )

        chatLiveData.postValue(
            ArrayList<RoomMessageResponse>()
        )

        isCurrentUserHasChair = null
        sosGameLiveData.postValue(
            null
        )

        isCurrentUserMuted = null

        discoModeLiveData.postValue(
            null
        )
    }

    // region foreground
    fun getForegroundScope(): CoroutineScope {
        return foregroundScope
    }

    fun startForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(getString(R.string.app_name))
        }

        // "Room" must match the channel id created in createNotificationChannel.
        val notificationBuilder = NotificationCompat.Builder(this, "Room")
        val imageUrl = currentRoomLiveData.value?.promotionalImagePath

        // The bitmap loads off the main thread. The notification is posted on Main in finally, so
        // it still appears when loading fails.
        foregroundScope.launch {
            try {
                // Load image safely on background thread
                val bitmap = loadImageSafely(imageUrl)

                bitmap?.let {
                    notificationBuilder.setLargeIcon(it)

                }
            } catch (e: Exception) {

            } finally {
                // Update notification on UI thread regardless of success/failure
                withContext(Dispatchers.Main) {
                    updateNotification(notificationBuilder)
                }
            }
        }
    }

    internal fun updateNotification(it: androidx.core.app.NotificationCompat.Builder) {
        val notification = it.setOngoing(true).setSmallIcon(R.drawable.midavo)
            .setContentTitle(currentRoomLiveData.value?.name)
            .setContentText(currentRoomLiveData.value?.shortOverview).setPriority(
                NotificationCompat.PRIORITY_MIN
            ).setCategory(Notification.CATEGORY_SERVICE).setSound(null).build()
        startForeground(101, notification)
    }

    internal suspend fun loadImageSafely(imageUrl: String?): Bitmap? {
        return withContext(Dispatchers.IO) {
            try {
                if (imageUrl.isNullOrEmpty()) return@withContext null

                // submit().get() blocks, which is why this runs on IO. The bitmap is 100 by 100.
                // An empty URL or any failure yields null.
                return@withContext Glide.with(this@RoomService).asBitmap().load(imageUrl).submit(100, 100)
                    .get()

            } catch (e: Exception) {
                return@withContext null
            }
        }
    }

    private fun applyImageUrl(it: NotificationCompat.Builder, imageUrl: String): Result<NotificationCompat.Builder> {
        return runCatching {
            runBlocking {
                it.setLargeIcon(
                    Glide.with(this@RoomService).asBitmap().load(imageUrl).submit().get()
                )
            }
        }
    }

    private fun createNotificationChannel(name: String) {
        // IMPORTANCE_MIN together with a null sound keeps the ongoing room notification silent.
        val channel = NotificationChannel(
            "Room", name, NotificationManager.IMPORTANCE_MIN
        )
        channel.setSound(null, null)
        channel.lightColor = Color.BLUE
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE

        val service = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(channel)
    }

    // endregion


    fun isJsonArrayValid(string: String): Boolean {
        return try {
            JSONArray(string)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isJsonObjectValid(string: String?): Boolean {
        return try {
            // A blank payload or the literal text "null" counts as invalid before parsing is
            // attempted.
            if (string.isNullOrEmpty() || string.trim().equals("null", ignoreCase = true)) {
                false
            } else {
                JSONObject(string)
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
