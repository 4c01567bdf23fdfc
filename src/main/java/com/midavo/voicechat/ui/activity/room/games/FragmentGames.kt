/*
 * The room's games sheet: the lucky number (a random three-digit number sent to the room chat),
 * stone-paper-scissors (opens its start sheet) and PK (opens the PK sheet). Each choice closes the
 * sheet.
 */
package com.midavo.voicechat.ui.activity.room.games

import android.os.Bundle
import android.view.View
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.FragmentGamesInRoomBinding
import com.midavo.voicechat.helper.SocketEventsHelper

class FragmentGames : BaseBottomSheet<FragmentGamesInRoomBinding>(FragmentGamesInRoomBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            luckyNumber.setOnClickListener {
                SocketEventsHelper.sendLuckyNumber(it.context)
                dismiss()
            }
            tvGuessGame.setOnClickListener {
                SocketEventsHelper.openStartSosGame(it.context)
                dismiss()
            }
            tvPk.setOnClickListener {
                SocketEventsHelper.sendPK(it.context)
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance() = FragmentGames()
    }
}
