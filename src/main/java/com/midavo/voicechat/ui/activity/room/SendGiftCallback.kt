/*
 * A singleton four-argument callback whose invoke does nothing. Any call made through it has no
 * effect.
 */
package com.midavo.voicechat.ui.activity.room

object SendGiftCallback :(Int, Int, ArrayList<Int>, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: ArrayList<Int>, p4: Boolean) {

    }
}
