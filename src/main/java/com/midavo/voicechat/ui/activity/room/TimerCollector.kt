package com.midavo.voicechat.ui.activity.room

import androidx.core.view.isVisible
import com.midavo.voicechat.databinding.ActivityRoomBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the room's countdown ticks and, when it reaches 19, cancels the room's child
 * coroutines and hides the single-gift "send repeat" counter.
 */
internal class TimerCollector(
    private val childScope: CoroutineScope,
    private val binding: ActivityRoomBinding
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Only a tick of 19 acts; every other emitted value is ignored.
        if (value == 19) {
            // Cancels only the scope's children, so the scope itself stays active for later
            // launches.
            childScope.coroutineContext.cancelChildren()
            binding.sendRepeat.isVisible = false
            binding.singleGiftContainer.isVisible = false
        }
    }
}
