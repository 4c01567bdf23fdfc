package com.midavo.voicechat.ui.activity.room

import com.midavo.voicechat.helper.logE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RoomActivity.notifyMessageAdded() {
    // Refresh failures are logged and swallowed so the scroll below still runs.
    try {
        // Only refresh the chat adapter while the RecyclerView isn't computing a layout.
        if (binding?.recyclerViewChat?.isComputingLayout == false) {
            chatAdapter?.setAll()
        }
    } catch (e: Exception) {
        e.logE("RoomActivity", "notiy message added")
    }

    // The wait runs off Main; scrollChatDelayed switches back itself.
    withContext(Dispatchers.IO) {
        scrollChatDelayed()
    }
}
