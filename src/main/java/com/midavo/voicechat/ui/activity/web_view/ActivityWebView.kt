package com.midavo.voicechat.ui.activity.web_view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityWebviewBinding
import com.midavo.voicechat.ui.activity.room.GiftBannerHelper

/**
 * Declares only a private log tag for the web view activity.
 */
private const val TAG = "ActivityWebView"

/**
 * Shows one web page (terms, event and game pages) without a header; back steps back through the
 * page history, then closes. The gift banners of other rooms play over it.
 */
class ActivityWebView : BaseActivity() {
    companion object {
        /** Starts the screen on url; title names the page. */
        fun newInstance(context: Context, title: String?, url: String?, type: WEB_VIEW_TYPE) {
            context.startActivity(
                Intent(context, ActivityWebView::class.java)
                    .putExtra("title", title).putExtra("url", url).putExtra("type", type.name)
            )
        }
    }

    enum class WEB_VIEW_TYPE {
        FULL_SCREEN_NO_HEADER_WITH_BACK, NO_HEADER_WITH_BACK
    }

    private var binding: ActivityWebviewBinding? = null

    override fun setGiftBannerHelper() {
        super.setGiftBannerHelper(binding?.bannerGift?.let { GiftBannerHelper(it, lifecycleScope) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getStringExtra("type") == WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK.name) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        title = intent.getStringExtra("title")
        intent.getStringExtra("url")?.let { binding?.webView?.loadUrl(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
