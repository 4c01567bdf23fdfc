/*
 * Downloads an image on the IO dispatcher, decodes it to a bitmap and sets it as the notification
 * builder's large icon.
 */
package com.midavo.voicechat.services

import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyLargeIcon(
    imageUrl: String,
    builder: NotificationCompat.Builder
): NotificationCompat.Builder? {
    val url = URL(imageUrl)
    val bitmap = withContext(Dispatchers.IO) {
        try {
            url.openStream().use { BitmapFactory.decodeStream(it) }
        } catch (_: IOException) {
            null
        }
    }
    // Null means the read failed or decoding gave no bitmap, and the builder is left unchanged.
    return bitmap?.let { builder.setLargeIcon(it) }
}
