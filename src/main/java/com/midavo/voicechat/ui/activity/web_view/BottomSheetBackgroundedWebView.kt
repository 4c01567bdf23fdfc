/*
 * Declares only a private log tag for the bottom sheet web view.
 */
package com.midavo.voicechat.ui.activity.web_view

private const val TAG = "BottomSheetBackgroundedWebView"
