/*
 * The hearts of the room: each heart the room receives (HEARTS_RECEIVER, "id" 1 to 7) appears at
 * the heart button's position (x, y), rises and fades out.
 */
package com.midavo.voicechat.ui.activity.room.hearts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentHeartsAnimationBinding

/**
 * Expects newInstance's x and y arguments; without them every heart appears at 0,0.
 */
class FragmentHeartsAnimation :
    BaseFragment<FragmentHeartsAnimationBinding>(FragmentHeartsAnimationBinding::inflate) {

    /**
     * Index 0 holds heart id 1; showHeart maps an id to its drawable at index id - 1.
     */
    private val hearts = intArrayOf(
        R.drawable.ic_heart1, R.drawable.ic_heart2, R.drawable.ic_heart3, R.drawable.ic_heart4,
        R.drawable.ic_heart5, R.drawable.ic_heart6, R.drawable.ic_heart7
    )

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing intent or id falls back to heart 1.
            showHeart(intent?.getIntExtra("id", 1) ?: 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered per view and not exported, so only broadcasts from within this app reach it.
        ContextCompat.registerReceiver(
            view.context, receiver, IntentFilter("HEARTS_RECEIVER"), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so no heart is added once the view is
        // gone.
        view?.context?.unregisterReceiver(receiver)
        super.onDestroyView()
    }

    /**
     * An id outside 1 to 7 shows the nearest heart.
     */
    private fun showHeart(id: Int) {
        val frame = binding?.root ?: return
        // 40dp in pixels: at a density of 2.0 each heart is 80 px square.
        val size = (40 * frame.resources.displayMetrics.density).toInt()
        val heart = ImageView(frame.context).apply {
            // Example: id 9 gives index 8, clamped to 6, the seventh heart; id 0 gives index -1,
            // clamped to 0.
            setImageResource(hearts[(id - 1).coerceIn(hearts.indices)])
            x = arguments?.getFloat(X) ?: 0f
            y = arguments?.getFloat(Y) ?: 0f
        }
        frame.addView(heart, FrameLayout.LayoutParams(size, size))
        // Rises a third of the frame's height while fading over 1.5 s, then removes itself so
        // finished hearts do not pile up.
        heart.animate().translationYBy(-frame.height / 3f).alpha(0f).setDuration(1500)
            .withEndAction { frame.removeView(heart) }.start()
    }

    companion object {
        private const val X = "x"
        private const val Y = "y"

        fun newInstance(x: Float, y: Float) =
            FragmentHeartsAnimation().apply { arguments = bundleOf(X to x, Y to y) }
    }
}
