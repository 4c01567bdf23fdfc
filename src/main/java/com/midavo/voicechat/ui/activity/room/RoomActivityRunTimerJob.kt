/*
 * Collects setTimer's flow into a TimerCollector and suspends until that flow completes or the
 * caller is cancelled.
 */
package com.midavo.voicechat.ui.activity.room

import com.midavo.voicechat.databinding.ActivityRoomBinding
import kotlinx.coroutines.CoroutineScope

suspend fun RoomActivity.runTimerJob(childScope: CoroutineScope, binding: ActivityRoomBinding) {
                setTimer().collect(TimerCollector(childScope, binding))
            }
