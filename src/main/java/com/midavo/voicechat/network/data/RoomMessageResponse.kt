/*
 * Holds one room chat message as parsed by Gson: sender, text, gift and game details. The game
 * flags, prise and type are var, so they can be changed after the object is built.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class RoomMessageResponse(
    @SerializedName("exclusive-chat-box")
    val exclusiveChatBox: Boolean? = null,
    @SerializedName("is_gift")
    val isGift: Boolean? = null,
    @SerializedName("receiver")
    val receiver: Any? = null,
    @SerializedName("sender")
    val sender: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("gift_count")
    val giftCount: Int? = null,
    @SerializedName("decoration")
    val decoration: Decoration? = null,
    @SerializedName("cup")
    val cup: Int? = null,
    @SerializedName("senderUser")
    val senderUser: User? = null,
    val receiverUser: User? = null,
    val isGame: Boolean = false,
    val gameID: String = "",
    var gamesStart:Boolean = false,
    var gameFinish:Boolean = false,

    var prise:String = "",
    val winner: Int? = null,
    val amount: Int? = null,
    val number1: Int? = null,
    val number2: Int? = null,
    val number3: Int? = null,
    var type: MESSAGE_TYPE
)
