package com.midavo.voicechat.network.data

/**
 * The winner of a returnable gift; property names are the JSON keys.
 */
data class UserDecoration(
    val name: String? = null,
    val avatar_path: String? = null,
    val room_uid: String = ""
)
