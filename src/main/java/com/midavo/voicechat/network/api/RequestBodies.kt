package com.midavo.voicechat.network.api

import android.graphics.Bitmap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

/** A plain-text multipart value. */
fun String.convertToRequestBody(): RequestBody = toRequestBody("text/plain".toMediaType())

/** The bitmap as a JPEG file part named [name]; null when there is no bitmap. */
fun convertToRequestBodyPart(name: String, bitmap: Bitmap?): MultipartBody.Part? {
    bitmap ?: return null
    val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return MultipartBody.Part.createFormData(
        name, "$name.jpg", bytes.toByteArray().toRequestBody("image/jpeg".toMediaType())
    )
}
