/*
 * Schedules and cancels one exact wake-up alarm that broadcasts to TimeCalculatorReceiver one
 * minute after the call. Both methods build a PendingIntent from the same request code, target and
 * flags, so the system treats them as equal. That lets cancelAlarm remove what startAlarm set, and
 * a second startAlarm replaces the pending alarm instead of adding one.
 */
package com.midavo.voicechat.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Calendar

object AlarmHelper {
    fun startAlarm(context: Context) {
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val calendar = Calendar.getInstance()
        // The trigger time is now plus one minute: a call at t ms fires at about t + 60000 ms.
        calendar.add(Calendar.MINUTE, 1)
        val receiver = Intent(context, TimeCalculatorReceiver::class.java)
        // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is used
        // there. Older versions use FLAG_UPDATE_CURRENT, which refreshes the extras of a matching
        // PendingIntent that already exists.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context,
                    TIME_CALCULAOR_ID,
                    receiver,
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    TIME_CALCULAOR_ID,
                    receiver,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        when {
            // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze idle.
            // RTC_WAKEUP reads the time as wall-clock millis and wakes the device.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                manager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
            else -> {
                manager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        }
    }

    fun cancelAlarm(context: Context) {
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        val receiver = Intent(context, TimeCalculatorReceiver::class.java)
        // Must be built exactly as in startAlarm, with the same request code, receiver class and
        // flags, or cancel will not match the scheduled alarm.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context,
                    TIME_CALCULAOR_ID,
                    receiver,
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    TIME_CALCULAOR_ID,
                    receiver,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        // When the manager is null, nothing is cancelled.
        if (manager != null) {
            manager.cancel(pendingIntent)
        }
    }
}

/**
 * Request code that ties the alarm's PendingIntent together across both methods.
 */
private const val TIME_CALCULAOR_ID = 789
private const val TAG = "AlarmHelper"
