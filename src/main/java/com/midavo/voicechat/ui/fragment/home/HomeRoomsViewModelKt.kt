package com.midavo.voicechat.ui.fragment.home

/**
 * Log tag, private to this file, so it cannot clash elsewhere.
 */
private const val TAG = "HomeRoomsViewModel"
