/*
 * Names a room type, with an optional Int Image that may be null.
 */
package com.midavo.voicechat.network.data

data class RoomType(
    var name: String,
    var Image: Int? = null
)
