package com.midavo.voicechat.views.draggable

import android.view.View

object DraggableUtils {
    /** Starts making view draggable; build() on the result applies it. */
    fun setupDraggable(view: View): DraggableView.Builder? = DraggableView.Builder(view)
}
