/*
 * Names decoration kinds; each constant's name is the type string requested per tab.
 */
package com.midavo.voicechat.ui.fragment.my_decorations

enum class DECORATOIN_CASES {
    frame,
    effect,
    room_frame,
    chat_box,
    entering_effect,
}
