/*
 * Starts a stone-paper-scissors game in the room: the player picks the prize tier (#1 = 100 to
 * #4 = 10000 diamonds) and a move, and the game is sent to the room once the balance covers the
 * tier. Another user accepts it through FragmentAcceptSosGame.
 */
package com.midavo.voicechat.ui.activity.room.sos_game

import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.FragmentStartGuessSignBinding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.network.data.UserLoginResponse
import com.midavo.voicechat.ui.activity.home.UserProfileViewModel
import org.koin.android.ext.android.inject

/**
 * The sheet's state is the chosen tier, the chosen move and the loaded balance; startGame checks
 * all three before it sends anything.
 */
class FragmentStartSosGame :
    BaseBottomSheet<FragmentStartGuessSignBinding>(FragmentStartGuessSignBinding::inflate) {

    private val viewModel: UserProfileViewModel by inject()
    /**
     * One of "#1" to "#4" once a tier card is tapped; while it is empty, the price lookup in
     * startGame gives null.
     */
    private var tier = ""
    /**
     * One of "stone", "paper" or "scissors"; empty until a move card is tapped.
     */
    private var game = ""

    /**
     * -1 until the balance has loaded.
     */
    private var myCoins = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The click listeners and highlight both use these card keys, so a tap marks exactly one
        // card in its group.
        val tiers = mapOf(
            binding.cardFirstPrice to "#1", binding.cardSecPrice to "#2",
            binding.cardThirdPrice to "#3", binding.cardFourthPrice to "#4"
        )
        val moves = mapOf(binding.cardStone to "stone", binding.cardPaper to "paper", binding.cardSecateurs to "scissors")
        tiers.forEach { (card, key) ->
            card.setOnClickListener { tier = key; highlight(tiers.keys, card) }
        }
        moves.forEach { (card, move) ->
            card.setOnClickListener { game = move; highlight(moves.keys, card) }
        }
        binding.btnStartGame.setOnClickListener { startGame() }
        viewModel.myAccountLivedata.observe(viewLifecycleOwner) {
            // A valid response with no wallet sets the balance to 0, so it counts as loaded; an
            // invalid response leaves it at -1.
            if (isResponseValid(it)) myCoins = (it.data as UserLoginResponse?)?.data?.wallet?.diamond ?: 0
        }
        // The request is made after the observer is registered, so its answer reaches the
        // observer.
        viewModel.getMyAccount(userToken, userID)
    }

    private fun highlight(cards: Set<View>, selected: View) {
        // Every card in the set gets a background, which clears the previous selection.
        cards.forEach { it.setBackgroundResource(if (it == selected) R.drawable.selected_bg else R.drawable.non_selected_bg) }
    }

    private fun startGame() {
        // For example, tier "#3" gives 5000, and an empty tier gives null.
        val price = mapOf("#1" to 100, "#2" to 1000, "#3" to 5000, "#4" to 10000)[tier]
        if (price == null || game.isEmpty()) {
            displayServerMessageError(true, "select game ")
            return
        }
        // While the balance is still loading, a tap does nothing and shows no message.
        if (myCoins == -1) return
        // With a balance of 4999 and tier #3 (5000) the error shows; a balance of exactly 5000
        // passes.
        if (price > myCoins) {
            displayServerMessageError(true, "you don't have coins")
            return
        }
        // If there is no context, no event is sent, but the sheet is still dismissed.
        context?.let { SocketEventsHelper.startSosGame(it, tier, game) }
        dismiss()
    }

    companion object {
        fun newInstance() = FragmentStartSosGame()
    }
}
