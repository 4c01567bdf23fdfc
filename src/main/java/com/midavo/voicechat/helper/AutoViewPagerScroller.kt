package com.midavo.voicechat.helper

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2

/**
 * Moves the pager one page on every interval, back to the first page after the last, for as long
 * as the pager is attached to a window.
 */
class AutoViewPagerScroller(private val viewPager: ViewPager2, private val intervalMs: Long = 4000) {
    private val handler = Handler(Looper.getMainLooper())

    private val step = object : Runnable {
        override fun run() {
            val count = viewPager.adapter?.itemCount ?: 0
            if (count > 1) viewPager.currentItem = (viewPager.currentItem + 1) % count
            if (viewPager.isAttachedToWindow) handler.postDelayed(this, intervalMs)
        }
    }

    fun start() {
        handler.removeCallbacks(step)
        handler.postDelayed(step, intervalMs)
    }
}
