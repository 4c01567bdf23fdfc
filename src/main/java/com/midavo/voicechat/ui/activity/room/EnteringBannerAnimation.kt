/*
 * Slides the entering banner in two timed stages from inside a coroutine, as a suspend function
 * value. The banner first moves partway across, then off past the right edge, and is then hidden.
 * After that, the activity's playEnteringBanner is called with null. Each delay equals the
 * duration of the animation before it, so each stage waits for the previous one to finish.
 */
package com.midavo.voicechat.ui.activity.room

import android.animation.ObjectAnimator
import android.view.View
import com.midavo.voicechat.databinding.LayoutEnteringBannerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class EnteringBannerAnimation(
    private val binding: LayoutEnteringBannerBinding,
    private val roomActivity: RoomActivity
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val animatorX =
            ObjectAnimator
                .ofFloat(binding.relativeLayoutEnteringBanner, "translationX", (binding.root.width / 2.5)
                    .toFloat())
        animatorX.duration = 1800
        animatorX.start()
        delay(1800)
        val animatorXTo =
            ObjectAnimator.ofFloat(
                binding.relativeLayoutEnteringBanner, "translationX", (binding.root.width * 2)
                    .toFloat()
            )
        animatorXTo.duration = 1000
        animatorXTo.start()
        // The banner is only hidden once the exit animation's 1000 ms have passed.
        delay(1000)
        binding.relativeLayoutEnteringBanner.visibility = View.GONE
        roomActivity.playEnteringBanner(null)
    }
}
