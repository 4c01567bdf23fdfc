/*
 * Waits 200 ms, then runs scrollChatIfNeeded on the main thread, where view access must happen.
 */
package com.midavo.voicechat.ui.activity.room

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun RoomActivity.scrollChatDelayed() {
    delay(200)
    withContext(Dispatchers.Main) {
        scrollChatIfNeeded()
    }
}
