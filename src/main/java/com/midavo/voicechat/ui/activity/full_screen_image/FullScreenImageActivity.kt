/*
 * Shows an image from a link full screen in a zoomable view and closes when the user drags it
 * away. newInstance puts the link in the "image" extra and starts the activity. onCreate loads
 * that link into scaleImage with Glide and finishes once the view reports dismissal. The binding
 * is cleared in onDestroy.
 */
package com.midavo.voicechat.ui.activity.full_screen_image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityFullScreenImageBinding
import com.midavo.voicechat.ui.activity.room.GiftBannerHelper

class FullScreenImageActivity : BaseActivity() {
    companion object {
        fun newInstance(
            context: Context,
            link: String
        ) {
            val intent = Intent(context, FullScreenImageActivity::class.java)
            intent.putExtra("image", link)
            context.startActivity(intent)
        }
    }

    private var binding: ActivityFullScreenImageBinding? = null
    override fun setGiftBannerHelper() {
        giftBannerHelper = GiftBannerHelper(binding?.bannerGift!!, lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenImageBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        val scale = binding?.scaleImage
        // Only the dismiss flag is acted on; alpha is ignored.
        scale?.setOnDismissRateChange { alpha, dismissRate ->
            if (dismissRate) {
                finish()
            }
        }
        // The requested size is square, using the root width for both sides. 1000 is used only
        // when binding or root is null, not when the width is 0.
        Glide.with(this).load(intent?.getStringExtra("image")).override(binding?.root?.width ?: 1000, binding?.root?.width ?: 1000).into(scale!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
