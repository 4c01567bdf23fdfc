package com.midavo.voicechat.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.midavo.voicechat.helper.SharedHelper

/**
 * Fired by AlarmHelper one minute after the user took a chair. While the user still holds a chair
 * it counts the minute (in the log; the code keeps no total) and sets the next alarm; RoomService
 * cancels the alarm when the user leaves the chair.
 */
class TimeCalculatorReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val userId = SharedHelper.getInt(context, SharedHelper.ID)?.toString() ?: return
        if (RoomService.chairsLiveData.value?.any { it.user_id == userId } != true) return
        Log.d("TimeCalculatorReceiver", "one more minute on a chair")
        AlarmHelper.startAlarm(context)
    }
}
