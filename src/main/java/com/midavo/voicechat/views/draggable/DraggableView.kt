/*
 * Installs, when build() runs, a touch listener that moves the view with the finger and may snap
 * it to a side on release. ACTION_DOWN saves the gap between the view's position and the finger's
 * screen position, and each move adds that gap back, so the view keeps the point where it was
 * grabbed. The listener returns true for every event, so the view's own click handling never runs.
 */
package com.midavo.voicechat.views.draggable

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets the user drag a view around its parent with a finger. With STICKY_X the view goes to the
 * nearer side edge when let go, sliding there when animated.
 */
@SuppressLint("ClickableViewAccessibility")
class DraggableView private constructor(
    private val view: View, private val animated: Boolean, private val mode: Mode?
) {
    enum class Mode { STICKY_X }

    private var offsetX = 0f
    private var offsetY = 0f

    init {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    offsetX = v.x - event.rawX
                    offsetY = v.y - event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    v.x = event.rawX + offsetX
                    v.y = event.rawY + offsetY
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stick(v)
            }
            true
        }
    }

    private fun stick(v: View) {
        if (mode != Mode.STICKY_X) return
        val parentWidth = (v.parent as? View)?.width ?: return
        // Example: a parent 1080 wide and a view 200 wide at x 300 give a centre of 400, below
        // 540, so x becomes 0. At x 500 the centre is 600, which sends the view to 880.
        val x = if (v.x + v.width / 2f < parentWidth / 2f) 0f else (parentWidth - v.width).toFloat()
        if (animated) v.animate().x(x).setDuration(200L).start() else v.x = x
    }

    class Builder(private val view: View) {
        private var animated = false
        private var mode: Mode? = null

        fun setAnimated(animated: Boolean) = apply { this.animated = animated }

        fun setStickyMode(mode: Mode) = apply { this.mode = mode }

        fun build() = DraggableView(view, animated, mode)
    }
}
