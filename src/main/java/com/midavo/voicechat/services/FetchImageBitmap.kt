/*
 * Fetches an image over an HttpURLConnection on the IO dispatcher and decodes it, returning the
 * bitmap or null.
 */
package com.midavo.voicechat.services

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchImageBitmap(imageUrl: String): Bitmap? {
    return withContext(Dispatchers.IO) {
        try {
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.connect()
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                // Disconnecting in finally releases the connection whether decoding succeeds or
                // throws.
                connection.disconnect()
            }
        } catch (e: IOException) {
            // Any IOException, including a malformed URL, yields null instead of propagating.
            null
        }
    }
}
