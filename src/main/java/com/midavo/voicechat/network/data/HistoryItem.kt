/*
 * One history row: title, timestamp, currency type and count, and an up flag.
 */
package com.midavo.voicechat.network.data

data class HistoryItem(
    val created_at: String,
    val currency_count: Int,
    val currency_type: String,
    val title: String,
    val up: Boolean
)
