/*
 * Store decoration categories, matched to store tabs by position.
 */
package com.midavo.voicechat.ui.fragment.store

enum class STORE_CASES {
    frame, effect, room_frame,chat_box,entering_effect,room_background,room_upgrade
}
