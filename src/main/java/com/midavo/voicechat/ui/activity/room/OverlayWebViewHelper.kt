/*
 * Controls a draggable overlay in RoomActivity that holds a WebView, showing it with a URL that
 * carries the user's credentials and hiding it again.
 */
package com.midavo.voicechat.ui.activity.room

import android.view.View

import com.midavo.voicechat.views.draggable.DraggableUtils
import com.midavo.voicechat.views.draggable.DraggableView

class OverlayWebViewHelper(private val roomActivity: RoomActivity) {

    init {
        // Runs when the helper is built. If the activity's binding or overlay is null at that
        // point, the overlay never becomes draggable.
        setupOverlay()
    }

    private fun setupOverlay() {
        roomActivity.binding?.overlayFrame?.let { overlay ->
            DraggableUtils.setupDraggable(overlay)?.setAnimated(true)
                ?.setStickyMode(DraggableView.Mode.STICKY_X)?.build()
        }
    }

    fun playWebView(url: String) {
        roomActivity.binding?.overlayFrame?.visibility = View.VISIBLE
        // Appends the token without its "Bearer " prefix and the user id. For example, token
        // "Bearer abc" and id 7 give "url?sk=abc&qwerty=7".
        roomActivity.binding?.webView?.loadUrl(
            "${url}?sk=" +
                    "${roomActivity.getUserToken().replace("Bearer ", "")}&" +
                    "qwerty=${roomActivity.getUserID()}"
        )
    }

    fun stopWebView() {
        roomActivity.binding?.webView?.stopLoading()
        // Loading a blank page clears the current content before the overlay is hidden.
        roomActivity.binding?.webView?.loadUrl("about:blank")
        roomActivity.binding?.overlayFrame?.visibility = View.GONE
    }
}
