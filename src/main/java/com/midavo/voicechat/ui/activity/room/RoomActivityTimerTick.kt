/*
 * Suspends the caller for one second; cancellation ends the wait early.
 */
package com.midavo.voicechat.ui.activity.room

import kotlinx.coroutines.delay

suspend fun timerTick() {
        delay(1000)
    }
