package com.midavo.voicechat.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.helper.logE

/**
 * The room chat's list changes in place off the main thread, so a layout pass may find the adapter
 * out of step with what it was told; that pass is dropped (and logged) instead of crashing, and
 * the next notification lays the list out again.
 */
class WrapContentLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.logE("WrapContentLinearLayoutManager", "layout")
        }
    }
}
