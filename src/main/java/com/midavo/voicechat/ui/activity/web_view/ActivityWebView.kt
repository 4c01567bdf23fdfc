/*
 * Declares only a private log tag for the web view activity.
 */
package com.midavo.voicechat.ui.activity.web_view

private const val TAG = "ActivityWebView"
