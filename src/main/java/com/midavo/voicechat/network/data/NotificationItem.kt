package com.midavo.voicechat.network.data

/**
 * A system notification; property names are the JSON keys. link is opened on tap when present.
 */
data class NotificationItem(
    val title: String? = null,
    val description: String? = null,
    val image_path: String? = null,
    val created_at: String? = null,
    val link: String? = null
)
