package com.midavo.voicechat.network.data

/**
 * A room background with the room layout it belongs to; property names are the JSON keys.
 */
data class CollectionItem(
    val id: Int = 0,
    val room_type: String? = null,
    val image_path: String? = null,
    val temp_image_path: String? = null,
    val theme: Theme? = null
) {
    data class Theme(val image_path: String? = null)
}
