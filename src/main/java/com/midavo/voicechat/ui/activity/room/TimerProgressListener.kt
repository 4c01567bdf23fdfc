/*
 * Turns the circular timer's remaining milliseconds into a whole-second label and, when the timer
 * finishes, clears the send-repeat view's prefix, suffix and text and hides the single-gift
 * container.
 */
package com.midavo.voicechat.ui.activity.room

import androidx.core.view.isVisible
import com.midavo.voicechat.databinding.ActivityRoomBinding
import com.uzairiqbal.circulartimerview.CircularTimerListener
import kotlin.math.ceil

/**
 * Drives the single-gift "send repeat" counter's display as the room's send-repeat timer ticks.
 */
internal class TimerProgressListener(
    private val binding: ActivityRoomBinding
) : CircularTimerListener {

    override fun updateDataOnTick(remainingTimeInMs: Long): String {
        // Rounds up, so 1500 ms shows 2 and 1 ms shows 1; only 0 ms shows 0.
        val remainingSeconds = ceil(remainingTimeInMs / 1000.0f).toInt()
        return remainingSeconds.toString()
    }

    override fun onTimerFinished() {
        binding.sendRepeat.setPrefix("")
        binding.sendRepeat.setSuffix("")
        binding.sendRepeat.setText("")
        binding.singleGiftContainer.isVisible = false
    }
}
