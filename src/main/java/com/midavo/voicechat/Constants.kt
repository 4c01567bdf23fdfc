/*
 * Holds an emoji table that pairs each animated drawable with a static id. It also holds String
 * constants for keys and socket event names, and Long ids for four games. Many event names come in
 * pairs whose values differ only in tense or word order, such as message-send and message-sent. A
 * maintainer must pick the right half of each pair. The list is a top-level val, so it is built
 * once and shared by every reader.
 */
package com.midavo.voicechat

import com.midavo.voicechat.network.data.EmojiDataItem

/**
 * This is a read-only list of 57 entries in declaration order. The 21 gf entries take staticResId
 * from R.drawable, except gf3, which uses a literal number. The 22 big and 14 eagle entries use
 * plain Ints, which the compiler does not check against resources. Those Ints follow the
 * drawable's suffix: big 1_05 gets 21 + 5 = 26, and eagle 06 gets 50 + 6 = 56. There is no eagle
 * 05 entry and no 55.
 */
val emojiesGif = listOf(
    EmojiDataItem(gifResId = R.drawable.gf1, staticResId = R.drawable.com_facebook_auth_dialog_header_background),
    EmojiDataItem(gifResId = R.drawable.gf2, staticResId = R.drawable.com_facebook_tooltip_black_background),
    EmojiDataItem(gifResId = R.drawable.gf3, staticResId = 213123007),
    EmojiDataItem(gifResId = R.drawable.gf4, staticResId = R.drawable.com_facebook_tooltip_black_topnub),
    EmojiDataItem(gifResId = R.drawable.gf5, staticResId = R.drawable.com_facebook_tooltip_black_xout),
    EmojiDataItem(gifResId = R.drawable.gf6, staticResId = R.drawable.combo_background),
    EmojiDataItem(gifResId = R.drawable.gf7, staticResId = R.drawable.common_full_open_on_phone),
    EmojiDataItem(gifResId = R.drawable.gf8, staticResId = R.drawable.common_google_signin_btn_icon_dark),
    EmojiDataItem(gifResId = R.drawable.gf9, staticResId = R.drawable.common_google_signin_btn_icon_dark_focused),
    EmojiDataItem(gifResId = R.drawable.gf10, staticResId = R.drawable.com_facebook_button_background),
    EmojiDataItem(gifResId = R.drawable.gf11, staticResId = R.drawable.com_facebook_button_icon),
    EmojiDataItem(gifResId = R.drawable.gf12, staticResId = R.drawable.com_facebook_button_like_background),
    EmojiDataItem(gifResId = R.drawable.gf13, staticResId = R.drawable.com_facebook_button_like_icon_selected),
    EmojiDataItem(gifResId = R.drawable.gf14, staticResId = R.drawable.com_facebook_close),
    EmojiDataItem(gifResId = R.drawable.gf15, staticResId = R.drawable.com_facebook_favicon_blue),
    EmojiDataItem(gifResId = R.drawable.gf16, staticResId = R.drawable.com_facebook_button_logo),
    EmojiDataItem(gifResId = R.drawable.gf17, staticResId = R.drawable.com_facebook_button_logo_black),
    EmojiDataItem(gifResId = R.drawable.gf18, staticResId = R.drawable.com_facebook_button_logo_blue),
    EmojiDataItem(gifResId = R.drawable.gf19, staticResId = R.drawable.com_facebook_button_logo_white),
    EmojiDataItem(gifResId = R.drawable.gf20, staticResId = R.drawable.com_facebook_button_send_background),
    EmojiDataItem(gifResId = R.drawable.gf21, staticResId = R.drawable.com_facebook_button_send_icon_blue),

    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_01,
        staticResId = 22
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_02,
        staticResId = 23
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_03,
        staticResId = 24
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_04,
        staticResId = 25
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_05,
        staticResId = 26
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_06,
        staticResId = 27
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_07,
        staticResId = 28
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_08,
        staticResId = 29
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_09,
        staticResId = 30
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_10,
        staticResId = 31
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_11,
        staticResId = 32
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_12,
        staticResId = 33
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_13,
        staticResId = 34
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_14,
        staticResId = 35
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_15,
        staticResId = 36
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_16,
        staticResId = 37
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_17,
        staticResId = 38
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_18,
        staticResId = 39
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_19,
        staticResId = 40
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_20,
        staticResId = 41
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_21,
        staticResId = 42
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_big_emoij_gif_1_22,
        staticResId = 43
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_eagle_emoij_gif_01,
        staticResId = 51
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_eagle_emoij_gif_02,
        staticResId = 52
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_eagle_emoij_gif_03,
        staticResId = 53
    ),
    EmojiDataItem(
            gifResId = R.drawable.chatinput_eagle_emoij_gif_04,
        staticResId = 54
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_eagle_emoij_gif_06,
        staticResId = 56
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_eagle_emoij_gif_07,
        staticResId = 57
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_eagle_emoij_gif_08,
        staticResId = 58
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_eagle_emoij_gif_9,
        staticResId = 59
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_eagle_emoij_gif_10,
        staticResId = 60
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_eagle_emoij_gif_11,
        staticResId = 61
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_eagle_emoij_gif_12,
        staticResId = 62
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_eagle_emoij_gif_13,
        staticResId = 63
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_eagle_emoij_gif_14,
        staticResId = 64
    ),
    EmojiDataItem(
        gifResId = R.drawable.chatinput_eagle_emoij_gif_15,
        staticResId = 65
    )
)

/**
 * These are plain key and type strings whose values repeat their names, unlike the colon-separated
 * event names below.
 */
const val ACTION_MESSAGE_ADDED = "ACTION_MESSAGE_ADDED"
const val MUST_BUY_GIFT = "MUST_BUY_GIFT"
const val SOCKET_RECEIVER = "SOCKET_RECEIVER"
const val TYPE_SEND_GIFTS = "TYPE_SEND_GIFTS"
const val QUANTITY = "QUANTITY"


/**
 * Join and joined differ only in tense, as do leave and left below. Swapping them would use the
 * other event's name.
 */
const val EVENT_JOIN_ROOM = "one-to-room:join"
const val EVENT_HOW_JOINED_ROOM = "one-to-room:joined"
/**
 * These two use a one-to-one: prefix instead of one-to-room:, and their values differ by a single
 * letter, send versus sent.
 */
const val EVENT_ONE_TO_ONE_SEND = "one-to-one:message-send"
const val EVENT_ONE_TO_ONE_SENT = "one-to-one:message-sent";

const val EVENT_LEAVE_ROOM = "one-to-room:leave"
const val EVENT_HOW_LEFT_ROOM = "one-to-room:left"
const val EVENT_ROOM_PARTICIPANTS = "one-to-room:participants-refreshed"

/**
 * EVENT_SEND_MESSAGE maps to message-send, and EVENT_RECEIVE_MESSAGE maps to message-sent. So the
 * receive constant carries the past-tense value.
 */
const val EVENT_SEND_MESSAGE = "one-to-room:message-send"
const val EVENT_RECEIVE_MESSAGE = "one-to-room:message-sent"
/**
 * The WON_BIG constant has SENT in its name, but its value is returned-gift-won-big, with no sent.
 */
const val EVENT_ONE_TO_Room_RETURNED_GIFT_SENT = "one-to-room:returned-gift-sent"
const val EVENT_ONE_TO_Room_RETURNED_GIFT_SENT_WON_BIG = "one-to-room:returned-gift-won-big"
const val EVENT_ONE_TO_Room_RETURNED_GIFT_WON = "one-to-room:returned-gift-won"
/**
 * USERS_IDS is a key, not an event, though it sits among the event names; its value has no colon
 * prefix.
 */
const val USERS_IDS = "USERS_IDS"

const val EVENT_CHAIRS_REFRESH = "one-to-room:chairs-refreshed"
const val EVENT_MESSAGE_READ = "one-to-room:message-read"
/**
 * The value fill-chair-requested pairs with fill-chair-request in EVENT_SEND_INVITATION further
 * down.
 */
const val EVENT_RECEIVE_INVITATION = "one-to-room:fill-chair-requested"


const val EVENT_MUTE_MY_CHAIR = "one-to-room:toggle-mute-chair"
/**
 * DECORATION_ID is another key placed among the events, like USERS_IDS.
 */
const val DECORATION_ID = "DECORATION_ID"
const val EVENT_UPDATE_INFO = "one-to-room:room-info-updated"
const val EVENT_CLOSE_CHAIR = "one-to-room:toggle-close-chair"
const val EVENT_SEND_INVITATION = "one-to-room:fill-chair-request"

const val EVENT_LEAVE_CHAIR = "one-to-room:leave-chair"
const val EVENT_TAKE_CHAIR = "one-to-room:fill-chair"
/**
 * The game start and accept events map to sos-start and sos-join, so ACCEPT corresponds to join.
 */
const val EVENT_GAME_START = "one-to-room:game-sos-start"
const val EVENT_GAME_ACCEPT = "one-to-room:game-sos-join"

const val EVENT_SOS_INFO = "one-to-room:game-sos-info-updated"

const val EVENT_PK_UPDATE = "one-to-room:pk-updated"

/**
 * Heart-beat send and sent follow the tense pairing. For disco, set-disco and disco-set swap word
 * order instead.
 */
const val EVENT_SEND_RANDOM_HEART = "one-to-room:heart-beat-send"
const val EVENT_RANDOM_HEART = "one-to-room:heart-beat-sent"

const val EVENT_DISCO_MODE = "one-to-room:set-disco"
const val EVENT_DISCO_MODE_INFO = "one-to-room:disco-set"

// Game Constant id's
const val LUDO = 1468180338417074177L
/**
 * Each game id exceeds Int.MAX_VALUE (2147483647), so it is a Long. Comparing one with an Int
 * using == does not compile without converting the Int.
 */
const val BUMPER = 1461227817776713818L
const val UNO = 1472142559912517633L
const val DOMINOES = 1537330258004504578L
