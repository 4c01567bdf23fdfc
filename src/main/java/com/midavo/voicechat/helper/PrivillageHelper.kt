package com.midavo.voicechat.helper

import com.midavo.voicechat.R

/**
 * The profile card background for a privilege package slug ("vip1" ... "vip5"): the level's
 * number picks the drawable, anything else the default one.
 */
object PrivillageHelper {
    fun getBackground(slug: String?): Int =
        when (slug?.filter { it.isDigit() }?.toIntOrNull()) {
            0 -> R.drawable.ic_0_aristk_user_in_room
            1 -> R.drawable.ic_1_aristk_user_in_room
            2 -> R.drawable.ic_2_aristk_user_in_room
            3 -> R.drawable.ic_3_aristk_user_in_room
            4 -> R.drawable.ic_4_aristk_user_in_room
            5 -> R.drawable.ic_5_aristk_user_in_room
            else -> R.drawable.ic_default_aristk_user_in_room
        }
}
