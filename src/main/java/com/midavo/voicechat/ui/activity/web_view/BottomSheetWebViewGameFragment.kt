/*
 * A banner's web page (a web game, say) in a bottom sheet: its title above a web view that loads
 * the url with JavaScript on; links open inside the sheet.
 */
package com.midavo.voicechat.ui.activity.web_view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetWebViewGameFragment : BottomSheetDialogFragment() {
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val web = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            loadUrl(arguments?.getString(URL).orEmpty())
        }
        webView = web
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                text = arguments?.getString(TITLE)
                setTextColor(Color.BLACK)
                setPadding(32, 24, 32, 24)
            })
            addView(web, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.heightPixels * 2 / 3
            ))
        }
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        private const val TITLE = "title"
        private const val URL = "url"

        fun newInstance(title: String, url: String) =
            BottomSheetWebViewGameFragment().apply { arguments = bundleOf(TITLE to title, URL to url) }
    }
}
