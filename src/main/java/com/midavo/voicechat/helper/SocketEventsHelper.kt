package com.midavo.voicechat.helper

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.midavo.voicechat.network.data.Decoration
import com.midavo.voicechat.network.data.MESSAGE_TYPE
import com.midavo.voicechat.network.data.RoomMessageResponse
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.services.sendChairInvitation
import com.midavo.voicechat.services.updateChairsFromArgs
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns the screens' room actions into the app's own broadcasts: "SOCKET_RECEIVER" for RoomService
 * (which emits them on the socket), "ROOM_RECEIVER" for BaseActivity, "ROOM_BROADCAST_RECEIVER" for
 * RoomActivity and "MUSIC_RECEIVER" for the music player. The action goes in the ACTION_TYPE extra
 * and the values under the extra names those receivers read. The functions taking a RoomService
 * handle socket payloads for it.
 */
object SocketEventsHelper {

    private fun send(context: Context, receiver: String, action: String, extras: Intent.() -> Unit = {}) {
        context.sendBroadcast(Intent(receiver).putExtra("ACTION_TYPE", action).apply(extras))
    }

    private fun toService(context: Context, action: String, extras: Intent.() -> Unit = {}) =
        send(context, "SOCKET_RECEIVER", action, extras)

    private fun toRoom(context: Context, action: String, extras: Intent.() -> Unit = {}) =
        send(context, "ROOM_BROADCAST_RECEIVER", action, extras)

    private fun toMusic(context: Context, action: String, extras: Intent.() -> Unit = {}) =
        send(context, "MUSIC_RECEIVER", action, extras)

    /** BaseActivity checks the permissions and the room, then joins it. */
    fun joinRoom(context: Context, roomUid: String?) =
        send(context, "ROOM_RECEIVER", "ACTION_JOIN") { putExtra("ROOM_ID", roomUid) }

    /** A userId other than -1 leaves the room on that user's behalf (kick). */
    fun leaveRoom(context: Context, roomId: String?, userId: Int = -1) =
        toService(context, "ACTION_LEAVE") {
            putExtra("ROOM_ID", roomId)
            putExtra("USER_ID", userId)
        }

    fun sendRestartSocket(context: Context) = toService(context, "ACTION_RESTART_SOCKET")

    fun takeChair(context: Context, order: Int) =
        toService(context, "ACTION_PICK_CHAIR") { putExtra("CHAIR_ORDER", order) }

    fun leaveChair(context: Context, userId: Int) =
        toService(context, "ACTION_LEAVE_CHAIR") { putExtra("USER_ID", userId) }

    fun muteChair(context: Context, order: Int) =
        toService(context, "ACTION_MUTE") { putExtra("CHAIR_ORDER", order) }

    fun closeChair(context: Context, order: Int) =
        toService(context, "ACTION_CLOSE_CHAIR") { putExtra("CHAIR_ORDER", order) }

    fun openChair(context: Context, order: Int) =
        toService(context, "ACTION_OPEN_CHAIR") { putExtra("CHAIR_ORDER", order) }

    fun closeAllChairs(context: Context) = toService(context, "ACTION_CLOSE_CHAIRS")

    fun openAllChairs(context: Context) = toService(context, "ACTION_OPEN_CHAIRS")

    /** An order of -1 invites to no particular chair. */
    fun inviteChair(context: Context, chairOrder: Int, userId: Int) =
        toService(context, "TYPE_SEND_INVITATION") {
            putExtra("USER_ID", userId)
            putExtra("CHAIR_ORDER", chairOrder)
        }

    fun sendEmotion(context: Context, emotionId: Int) =
        toService(context, "ACTION_SEND_EMOTION") { putExtra("EMOTION_ID", emotionId) }

    fun sendMessage(context: Context, text: String) =
        toService(context, "ACTION_SEND_MESSAGE") { putExtra("MESSAGE", text) }

    fun sendOneToOneMessage(context: Context, conversation: String, type: String, value: String) =
        toService(context, "ACTION_SEND_ONE_TO_ONE_MESSAGE") {
            putExtra("CONVERSATION", conversation)
            putExtra("TYPE", type)
            putExtra("VALUE", value)
        }

    fun readMessage(context: Context, messageUid: String, conversation: String) =
        toService(context, "ACTOIN_READ_MESSAGE") {
            putExtra("message_id", messageUid)
            putExtra("conversation", conversation)
        }

    fun sendRandomHeart(context: Context) = toService(context, "ACTION_SEND_RANDOM_HEART")

    /** Buying was settled with the server before this call; RoomService reads no buy flag. */
    fun sendGift(context: Context, giftId: Int, members: ArrayList<Int>, count: Int, buy: Boolean) =
        toService(context, "TYPE_SEND_GIFTS") {
            putIntegerArrayListExtra("USERS_IDS", members)
            putExtra("QUANTITY", count)
            putExtra("DECORATION_ID", giftId)
        }

    fun startDiscoMode(context: Context) = toService(context, "ACTION_START_DISCO_MODE")

    fun sendStopDiscoMode(context: Context) = toService(context, "ACTION_STOP_DISCO_MODE")

    fun sendRoomUpdate(context: Context) = toService(context, "ACTION_UPDATED")

    /** game is the player's move: "stone", "paper" or "scissors". */
    fun acceptSosGame(context: Context, gameId: String, game: String) =
        toService(context, "ACTION_ACCEPT_GAME") {
            putExtra("GAME_ID", gameId)
            putExtra("GAME_SIGN", game)
        }

    /** Opens the start sheet of the stone-paper-scissors game in RoomActivity. */
    fun openStartSosGame(context: Context) = toRoom(context, "ACTION_START_GAME")

    /** price is the prize tier ("#1" to "#4"), game the starter's move. */
    fun startSosGame(context: Context, price: String, game: String) =
        toService(context, "ACTION_START_GAME") {
            putExtra("GAME_PRICE", price)
            putExtra("GAME_SIGN", game)
        }

    fun sendLuckyNumber(context: Context) = toService(context, "ACTION_SEND_LUCKY_NUMBER")

    /** Opens the accept sheet in RoomActivity; type is the game's prize. */
    fun openAcceptSosGame(
        context: Context, gameID: String, name: String, image: String, gender: String, type: String
    ) = toRoom(context, "ACTION_ACCEPT_GAME") {
        putExtra("GAME_ID", gameID)
        putExtra("USER_NAME", name)
        putExtra("USER_IMAGE", image)
        putExtra("USER_GENDER", gender)
        putExtra("GAME_PRICE", type)
    }

    fun openProfile(context: Context, userId: Int) =
        toRoom(context, "ACTION_OPEN_PROFILE") { putExtra("id", userId) }

    fun openKarizma(context: Context, chairOrder: Int) =
        toRoom(context, "ACTION_OPEN_CHAIR_KARIZMA") { putExtra("id", chairOrder) }

    /** Opens the PK sheet in RoomActivity. */
    fun sendPK(context: Context) = toRoom(context, "ACTION_OPEN_PK")

    /** Starts a PK round of [minutes] in the current room. */
    fun startPk(context: Context, minutes: Int) =
        toService(context, "ACTION_START_PK") { putExtra("MINUTES", minutes) }

    fun playMusic(context: Context, musicId: Int) =
        toMusic(context, "ACTION_PLAY_MUSIC") { putExtra("MUSIC_ID", musicId) }

    fun playPauseMusic(context: Context) = toMusic(context, "ACTION_PAUSE_RESUME_MUSIC")

    fun stopMusic(context: Context) = toMusic(context, "ACTION_STOP_MUSIC")

    fun nextMusic(context: Context) = toMusic(context, "ACTION_NEXT_MUSIC")

    fun prevMusic(context: Context) = toMusic(context, "ACTION_PREV_MUSIC")

    /** BaseActivity signs the user out and goes back to the splash screen. */
    fun sendAccountBlocked(context: Context) = send(context, "ROOM_RECEIVER", "ACTION_BLOCKED")

    suspend fun chairsUpdate(service: RoomService, args: Array<out Any?>) =
        service.updateChairsFromArgs(args)

    suspend fun onChairInvitationRequested(service: RoomService, args: Array<out Any?>) {
        runCatching { sendChairInvitation(service, args) }
            .onFailure { it.logE("SocketEventsHelper", "chair invitation") }
    }

    fun getChatBox(id: Int) = User.ChatBox(id = id)

    /**
     * A "one-to-room:message-sent" payload. An emotion (meta.emotion and meta.chair) goes to its
     * chair; any other message joins the room chat, and a gift also plays its effect unless the
     * user turned gift effects off.
     */
    suspend fun saveMessageInRoom(service: RoomService, args: Array<out Any?>) {
        runCatching {
            val json = JSONObject(args[0].toString())
            val meta = json.optJSONObject("meta")
            if (meta != null && meta.has("emotion")) {
                val chairs = RoomService.chairsLiveData.value ?: return
                chairs.firstOrNull { it.order == meta.optInt("chair") }?.emotion = meta.optInt("emotion")
                RoomService.chairsLiveData.postValue(chairs)
                return
            }
            val users = RoomService.usersHashmap
            val sender = json.optJSONObject("senderUser")?.let { service.parseUser(it) }
                ?: users?.get(json.optInt("sender").toString())
            val receiverJson = json.opt("receiver")
            val receiver = ((receiverJson as? JSONArray)?.opt(0) ?: receiverJson)
                ?.let { users?.get(it.toString()) }
            val isGift = json.optBoolean("is_gift")
            val decoration = json.optJSONObject("decoration")
                ?.let { Gson().fromJson(it.toString(), Decoration::class.java) }
            fun number(key: String) =
                (if (json.has(key)) json else meta)?.takeIf { it.has(key) }?.optInt(key)
            val message = RoomMessageResponse(
                isGift = isGift,
                sender = json.optInt("sender"),
                createdAt = json.optString("created_at"),
                text = if (json.isNull("text")) null else json.optString("text"),
                giftCount = json.optInt("gift_count"),
                decoration = decoration,
                cup = json.optInt("cup"),
                senderUser = sender,
                receiverUser = receiver,
                number1 = number("number1"),
                number2 = number("number2"),
                number3 = number("number3"),
                type = if (isGift) MESSAGE_TYPE.GIFT else MESSAGE_TYPE.CHAT
            )
            RoomService.chatLiveData.value?.apply {
                if (size >= 49) removeAt(0)
                add(message)
            }
            service.setMessageUpdated()

            if (isGift && SharedHelper.getBoolean(service, SharedHelper.GIFTEFFECT) != true) {
                service.sendBroadcast(Intent("SVGA_PLAYER_ACTION").apply {
                    putExtra("SVGA_LINK", decoration?.gifPath)
                    putExtra("sender_image", sender?.currentProfileImageUrl)
                    putExtra("receiver_image", receiver?.currentProfileImageUrl)
                    putExtra("sender_name", sender?.name)
                    putExtra("receiver_name", receiver?.name)
                    putExtra("counter", message.giftCount ?: 1)
                    putExtra("gift_icon", decoration?.path)
                })
            }
        }.onFailure { it.logE("SocketEventsHelper", "room message") }
    }
}
