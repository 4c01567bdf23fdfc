/*
 * Collects the room view model's returned-decoration flow and updates the prize views for each
 * emission. A missing result shows a toast and hides the repeat button. A result that is present
 * shows the button and fills the prize texts from its inventory gift.
 */
package com.midavo.voicechat.ui.activity.room

import android.view.View
import android.widget.Toast
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ActivityRoomBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class WinPrizeCollector(
    private val roomActivity: RoomActivity,
    private val binding: ActivityRoomBinding
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // collectLatest cancels the handling of an emission when a newer one arrives.
        roomActivity.viewModel.returnedDecorationSharedFlow.collectLatest {
            val decorationAccept = it?.data
            // This branch covers both a null emission and a null data field.
            if (decorationAccept == null) {
                Toast.makeText(roomActivity, "رصيدك لايسمح", Toast.LENGTH_SHORT).show()
                binding.sendRepeat.visibility = View.GONE
                return@collectLatest
            }
            binding.sendRepeat.visibility = View.VISIBLE
            // When inventory_gift is null, the button is still shown but the texts keep their
            // previous values.
            decorationAccept.inventory_gift?.apply {
                var congrats = roomActivity.getString(R.string.congrats)
                val time = roomActivity.getString(R.string.time)
                // For example, times = 3 gives the congrats string, then " 3 ", a line break, and
                // the time string.
                congrats += " $times \n$time"

                binding.userPrizeText2.text = congrats

                binding.userPrizeText.text = "GET \n $amount"
            }
        }
    }
}
