package com.midavo.voicechat.ui.fragment.home

/**
 * Log tag named after the fragment, private to this file.
 */
private const val TAG = "HomeAllFragment"
