/*
 * Shows the room's stone-paper-scissors results over the game area, one at a time: both players
 * with their moves, the winner's name in gold (no gold on a draw). RoomService queues the results
 * in sosGameLiveData and posts only when the queue was empty, so this plays the queue through,
 * four seconds a result, dropping each after it is shown, and hides when the queue is empty.
 */
package com.midavo.voicechat.ui.activity.room.sos_game

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.imageview.ShapeableImageView
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentSosPlayerBinding
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.services.RoomService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentSosPlayer : BaseFragment<FragmentSosPlayerBinding>(FragmentSosPlayerBinding::inflate) {
    private var playing = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // RoomService replaces the LiveData while its value is null, so it is given an empty queue
        // here (again after a room is left) to keep this observer on the one it fills.
        if (RoomService.sosGameLiveData.value == null) RoomService.sosGameLiveData.value = ArrayList()
        RoomService.sosGameLiveData.observe(viewLifecycleOwner) {
            if (it == null) RoomService.sosGameLiveData.value = ArrayList()
            else if (it.isNotEmpty() && !playing) playNext()
        }
    }

    private fun playNext() {
        val binding = binding ?: return
        val game = RoomService.sosGameLiveData.value?.firstOrNull()
        playing = game != null
        binding.root.isVisible = playing
        if (game == null) return
        show(binding.tvUser1Name, binding.ivUser1Img, binding.ivUser1Sign, game.sender, game.player1Bid, game.winner)
        show(binding.tvUser2Name, binding.ivUser2Img, binding.ivUser2Sign, game.receiver, game.player2Bid, game.winner)
        viewLifecycleOwner.lifecycleScope.launch {
            delay(4000)
            RoomService.sosGameLiveData.value?.remove(game)
            playNext()
        }
    }

    private fun show(name: TextView, image: ShapeableImageView, sign: ImageView, user: User?, bid: String, winner: Int) {
        name.text = user?.name
        name.setTextColor(if (user?.id != null && user.id == winner) Color.rgb(255, 193, 7) else Color.WHITE)
        image.loadProfile(user)
        sign.setImageResource(
            when (bid) {
                "stone" -> R.drawable.icon_fist
                "paper" -> R.drawable.icon_cloth
                else -> R.drawable.icon_scissors
            }
        )
    }

    companion object {
        fun newInstance() = FragmentSosPlayer()
    }
}
