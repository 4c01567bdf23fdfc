package com.midavo.voicechat.network.data

/**
 * A chat partner as kept in the local database.
 */
data class UserTable(
    var userId: Int,
    var gender: String,
    var currentProfileImageUrl: String,
    var name: String
)
