/*
 * Shows a single web page in an activity built on FixedWebView. onCreate inflates the binding,
 * reads the required "url" extra, and passes the WebView and that URL to the base class's
 * initialComponents and initialWebView. Both back-handling paths end by closing the activity.
 */
package com.midavo.voicechat.ui.activity.web_view

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import com.midavo.voicechat.databinding.ActivityWebviewFixedBinding

class WebviewFixedActivity : FixedWebView() {

    private val binding by lazy { ActivityWebviewFixedBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarIconLight(true)
        setContentView(binding.root)


        // A missing "url" extra throws here, before the try block, so the activity fails instead
        // of opening an empty page.
        url = intent.getStringExtra("url")!!
        try {
            initialComponents(binding.webView)
            initialWebView(url)

        } catch (e: Exception) {
        }
    }

    /**
     * A first back-key press always finishes the activity, even after stepping back in history.
     * Returning true consumes the key, so onBackPressed is not reached through this path.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.repeatCount == 0) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            }
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Steps back and finishes only when the WebView is focused and has history; otherwise the
     * default handling runs, followed by finish.
     */
    override fun onBackPressed() {
        if (binding.webView.isFocused) {
            if (binding.webView.canGoBack()) {
                try {
                    binding.webView.goBack()
                    finish()
                } catch (e: Exception) {
                }
                return
            }
        }

        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Declares a private log tag.
 */
private const val TAG = "WebviewFixedActivity"
