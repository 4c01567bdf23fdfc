/*
 * Defines top-level compile-time String constants. Those prefixed ACTION_ or TYPE_ name actions,
 * and the rest name keys. In most of them the value simply repeats the constant's name. Because
 * each is a const val, its text is inlined wherever it is used. So editing a value changes the
 * string every caller compiled against. Any other side that compares against the old text stops
 * matching.
 */
package com.example.utils.extentions

const val CHAIR_ORDER = "CHAIR_ORDER"
const val TYPE = "TYPE"
const val ACTION_SEND_LUCKY_NUMBER = "ACTION_SEND_LUCKY_NUMBER"

const val ACTION_JOIN = "ACTION_JOIN"
const val ACTION_RESTART_SOCKET = "ACTION_RESTART_SOCKET"
const val ACTION_LEAVE = "ACTION_LEAVE"
const val ACTION_MUTE = "ACTION_MUTE"
const val ACTION_UPDATED = "ACTION_UPDATED"
const val ACTION_USER_SPEAKING = "ACTION_USER_SPEAKING"
const val ACTION_SEND_EMOTION = "ACTION_SEND_EMOTION"


const val ACTION_SEND_MESSAGE = "ACTION_SEND_MESSAGE"

const val ACTION_TYPE = "ACTION_TYPE"
/**
 * The value is "Keyss", not "Keys", so code matching on the text must use this constant and not
 * the bare word.
 */
const val Keys = "Keyss"
const val ROOM_ID = "ROOM_ID"
const val USER_ID = "USER_ID"

const val COUNT = "COUNT"
const val VALUE = "VALUE"


const val EMOTION_ID = "EMOTION_ID"
const val USER_NAME = "USER_NAME"
const val USER_GENDER = "USER_GENDER"
const val USER_IMAGE = "USER_IMAGE"
const val USER_ENTER_EFFECT = "USER_ENTER_EFFECT"


const val ACTION_ACCEPT_GAME="ACTION_ACCEPT_GAME"
const val ACTION_START_GAME="ACTION_START_GAME"

const val ACTION_PICK_CHAIR="ACTION_PICK_CHAIR"
const val ACTION_LEAVE_CHAIR="ACTION_LEAVE_CHAIR"
const val ACTION_CLOSE_CHAIR="ACTION_CLOSE_CHAIR"
const val ACTION_OPEN_CHAIR="ACTION_OPEN_CHAIR"
const val ACTION_OPEN_PK="ACTION_OPEN_PK"
const val ACTION_PLAY_MUSIC="ACTION_PLAY_MUSIC"
const val ACTION_SEND_RANDOM_HEART="ACTION_SEND_RANDOM_HEART"
const val ACTION_BIG_GIFT="ACTION_BIG_GIFT"
const val ACTION_GAME_OX_BANNER="ACTION_GAME_OX_BANNER"
const val IMAGE_PATH="IMAGE_PATH"
/**
 * Unlike its neighbours, this value is lower-case and hyphenated, so it does not follow the NAME =
 * "NAME" pattern.
 */
const val SHOW_USER_EFFECTS="show-effects"
const val ACTION_PAUSE_RESUME_MUSIC="ACTION_PAUSE_RESUME_MUSIC"
const val ACTION_NEXT_MUSIC="ACTION_NEXT_MUSIC"
const val ACTION_PREV_MUSIC="ACTION_PREV_MUSIC"
const val ACTION_STOP_MUSIC="ACTION_STOP_MUSIC"
const val ACTION_MUSIC_VOLUME="ACTION_MUSIC_VOLUME"

const val ACTION_BLOCKED="ACTION_BLOCKED"
/**
 * These two values end in CHAIRS and leave out ALL, so they differ from their constant names.
 */
const val ACTION_OPEN_ALL_CHAIR="ACTION_OPEN_CHAIRS"
const val ACTION_CLOSE_ALL_CHAIR="ACTION_CLOSE_CHAIRS"


const val GAME_SIGN="GAME_SIGN"
const val ACTION_START_DISCO_MODE="ACTION_START_DISCO_MODE"
const val ACTION_STOP_DISCO_MODE="ACTION_STOP_DISCO_MODE"

const val GAME_ID="GAME_ID"
const val GAME_PRICE="GAME_PRICE"


const val ACTION_SEND_ONE_TO_ONE_MESSAGE="ACTION_SEND_ONE_TO_ONE_MESSAGE"

const val RECIEVER_NAME="RECIEVER_NAME"
const val MESSAGE="MESSAGE"
const val RECIEVER_IMAGE="RECIEVER_IMAGE"
const val ROOM_RECEIVER="ROOM_RECEIVER"
const val CONVERSATION="CONVERSATION"

const val  MUSIC_VOLUME="MUSIC_VOLUME"
const val MUSIC_ID="MUSIC_ID"
const val MUSIC_RECEIVER="MUSIC_RECEIVER"

const val HEARTS_RECEIVER="HEARTS_RECEIVER"
const val TYPE_SEND_INVITATION="TYPE_SEND_INVITATION"

const val RETURNED_GIFT_RECEIVER_WON="RETURNED_GIFT_RECEIVER_WON"
const val RETURNED_GIFT_RECEIVER="RETURNED_GIFT_RECEIVER"
const val RETURNED_GIFT_RECEIVER_WON_BIG="RETURNED_GIFT_RECEIVER_WON_BIG"
/**
 * The name and the value are both spelled ACTOIN, and any text compared with it must use that same
 * spelling.
 */
const val ACTOIN_READ_MESSAGE="ACTOIN_READ_MESSAGE"
const val RTM_DATA="RTM_DATA"

const val PRICE="PRICE"
