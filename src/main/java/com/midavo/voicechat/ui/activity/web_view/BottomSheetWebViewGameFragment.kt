/*
 * A banner's web page (a web game, say) in a bottom sheet: its title above a web view that loads
 * the url with JavaScript on; links open inside the sheet.
 */
package com.midavo.voicechat.ui.activity.web_view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.midavo.voicechat.views.AdvancedWebView

class BottomSheetWebViewGameFragment : BottomSheetDialogFragment() {
    /**
     * The view is kept here so that onDestroyView can destroy it.
     */
    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // A missing url argument becomes an empty string, which is passed to loadUrl as it is.
        val web = AdvancedWebView(context).apply { loadUrl(arguments?.getString(URL).orEmpty()) }
        webView = web
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                text = arguments?.getString(TITLE)
                setTextColor(Color.BLACK)
                // The padding is in raw pixels, not dp.
                setPadding(32, 24, 32, 24)
            })
            // The web view takes the full width and two thirds of the display height in pixels; a
            // display 2400 pixels tall gives 1600.
            addView(web, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.heightPixels * 2 / 3
            ))
        }
    }

    /**
     * The page is torn down before the view hierarchy goes away, and the field is cleared so
     * nothing touches a destroyed view.
     */
    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        private const val TITLE = "title"
        private const val URL = "url"

        /**
         * Title and url are stored in the arguments, so they survive when the fragment is
         * re-created.
         */
        fun newInstance(title: String, url: String) =
            BottomSheetWebViewGameFragment().apply { arguments = bundleOf(TITLE to title, URL to url) }
    }
}
