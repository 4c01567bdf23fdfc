package com.midavo.voicechat.ui.activity.web_view

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import com.midavo.voicechat.base.BaseActivity

/**
 * Base of the screens that show one fixed page in a plain WebView: scripts and page storage on,
 * links open in the view itself.
 */
abstract class FixedWebView : BaseActivity() {
    lateinit var url: String
    private var webView: WebView? = null

    override fun setGiftBannerHelper() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initialComponents(webView: WebView) {
        this.webView = webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
    }

    fun initialWebView(url: String) {
        webView?.loadUrl(url)
    }
}
