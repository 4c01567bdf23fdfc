/*
 * Shows a bitmap in a cropping view. The crop button passes the cropped bitmap to a listener.
 * `getInstance` stores both the bitmap and the listener in companion statics before creating the
 * dialog, and `onViewCreated` reads the bitmap from there. Every click, crop or close, ends by
 * dismissing the dialog, and `onDestroy` clears the listener.
 */
package com.midavo.voicechat.ui.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseDialog
import com.midavo.voicechat.databinding.FragmentImageCropperBinding

class ImageCroppperDialog : BaseDialog<FragmentImageCropperBinding>(FragmentImageCropperBinding::inflate), View.OnClickListener {


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
		binding?.run {
			btnCrop.setOnClickListener(this@ImageCroppperDialog)
			close.setOnClickListener(this@ImageCroppperDialog)
			// This bitmap is null unless `getInstance` stored one.
			cropperImageView.setImageBitmap(bitmap)
		}

	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.btn_crop -> {
				crop()
			}
		}
		// Dismissal happens for every click. For crop, it runs after the callback.
		dismiss()
	}

	private fun crop() {
		// If the view yields no cropped image, the callback is skipped, but the dialog still
		// closes.
		binding?.cropperImageView?.croppedImage?.let { bitmap ->
			onImagePicked?.onImagePicked(bitmap)
		}
	}

	interface OnImagePicked {
		fun onImagePicked(bitmap: Bitmap)
	}

	companion object {
		/**
		 * These static fields are shared by all instances, and each `getInstance` call overwrites
		 * them.
		 */
		private var bitmap: Bitmap? = null
		private var onImagePicked: OnImagePicked? = null
		fun getInstance(bitmap: Bitmap, onImagePicked: OnImagePicked): ImageCroppperDialog {
			this.bitmap = bitmap
			this.onImagePicked = onImagePicked
			return ImageCroppperDialog()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		onImagePicked = null
	}

}
