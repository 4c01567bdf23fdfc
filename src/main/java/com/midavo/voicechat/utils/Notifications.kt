/*
 * Posts a notification on the app's default channel through NotificationManager. From Android O
 * every notification needs a channel, so the channel is created on each call; creating an existing
 * channel again leaves its importance unchanged. There is no content intent, so a tap only
 * dismisses the notification, through auto-cancel.
 */
package com.midavo.voicechat.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.midavo.voicechat.R

/**
 * Posts a plain notification under id; a later one with the same id replaces it.
 */
fun Context.sendNotification(title: String, message: String, id: Int) {
    val channelId = getString(R.string.default_notification_channel_id)
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(
            NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
    manager.notify(
        id,
        NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.midavo)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .build()
    )
}
