/*
 * Declares actions to start and reset a PK animation and show its result, with or without a
 * winner.
 */
package com.midavo.voicechat.ui.fragment.chairs

import java.util.ArrayList

interface PkSvgaActions {
    fun start()
    fun reset()
    fun setWin(topPlayer1: Int, trenders: ArrayList<Int>)
    fun setNoWin(topPlayer1: Int, topPlayer2: Int, topTrend1: Int, topTrend2: Int)
}
