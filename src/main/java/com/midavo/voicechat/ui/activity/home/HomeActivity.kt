package com.midavo.voicechat.ui.activity.home

/**
 * Declares a file-private log tag for the home activity.
 */
private const val TAG = "HomeActivity"
