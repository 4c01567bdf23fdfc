package com.midavo.voicechat.ui.dialog

import android.os.Bundle
import android.view.View
import com.midavo.voicechat.base.BaseDialog
import com.midavo.voicechat.databinding.FragmentImagePickerDialogBinding
import com.midavo.voicechat.helper.ImagePicker

/**
 * Asks for the camera or the gallery; the picked bitmap arrives through the picker's
 * _bitmapLivedata. getInstance keeps the picker in the companion, as ImageCroppperDialog does.
 */
class ImagePickerDialog :
    BaseDialog<FragmentImagePickerDialogBinding>(FragmentImagePickerDialogBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            cameraTv.setOnClickListener {
                picker?.takePhoto()
                dismiss()
            }
            galleryTv.setOnClickListener {
                picker?.pickFromGallery()
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        picker = null
    }

    companion object {
        private var picker: ImagePicker? = null

        fun getInstance(picker: ImagePicker): ImagePickerDialog {
            this.picker = picker
            return ImagePickerDialog()
        }
    }
}
