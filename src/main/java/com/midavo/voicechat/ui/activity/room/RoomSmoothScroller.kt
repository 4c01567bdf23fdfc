/*
 * Gives the room list a slower smooth scroll by overriding the time per pixel.
 */
package com.midavo.voicechat.ui.activity.room

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class RoomSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // At 480 dpi this is 600 / 480 = 1.25 ms per pixel. That is 24 times the 25 / densityDpi
        // that LinearSmoothScroller uses by default.
        return 600 / displayMetrics.densityDpi.toFloat()
    }


}
