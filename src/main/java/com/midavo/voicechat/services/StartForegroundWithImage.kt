/*
 * Sets a downloaded large icon on the room notification, doing nothing when the URL is null or no
 * bitmap loads.
 */
package com.midavo.voicechat.services

import androidx.core.app.NotificationCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RoomService.startForegroundWithImage(imageUrl: String?, notificationBuilder: NotificationCompat.Builder ) {
        if (imageUrl == null) return

        val bitmap = loadImageSafely(imageUrl)
        if (bitmap != null) {
            // Builder change and notification update run on the main thread.
            withContext(Dispatchers.Main) {
                notificationBuilder.setLargeIcon(bitmap)
                updateNotification(notificationBuilder)
            }
        }

    }
