package com.midavo.voicechat.ui.activity.room

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

fun RoomActivity.scrollChatIfNeeded() {
    val recyclerView = binding?.recyclerViewChat ?: return
    // Bails out while RecyclerView is mid-layout; a later call can retry.
    if (recyclerView.isComputingLayout) return
    val count = chatAdapter?.itemCount ?: 0
    if (count == 0) return
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    val lastVisible = layoutManager.findLastVisibleItemPosition()
    // If the user isn't already near the bottom, don't auto-scroll (keeps them where they are).
    if (lastVisible < count - 3) {
        // With 10 items, a last visible position below 7 shows the FAB instead of scrolling.
        binding?.fabScrollChat?.visibility = View.VISIBLE
        return
    }
    scrollChatToEnd()
}
