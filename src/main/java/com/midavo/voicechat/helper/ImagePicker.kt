package com.midavo.voicechat.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Gets an image from the gallery or the camera and delivers it through _bitmapLivedata. Create it
 * before the activity starts (in onCreate at the latest): its launchers are registered then.
 */
class ImagePicker(private val activity: AppCompatActivity) {
    private val bitmapLivedata = MutableLiveData<Bitmap>()
    val _bitmapLivedata: LiveData<Bitmap> get() = bitmapLivedata

    private val gallery =
        activity.registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri ?: return@registerForActivityResult
            runCatching {
                activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }.onSuccess { bitmap -> bitmap?.let { bitmapLivedata.value = it } }
                .onFailure { it.logE("ImagePicker", "decode") }
        }

    private val camera =
        activity.registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            bitmap?.let { bitmapLivedata.value = it }
        }

    fun pickFromGallery() = gallery.launch("image/*")

    fun takePhoto() = camera.launch(null)
}
