package com.midavo.voicechat.ui.activity.room.gifts

/**
 * Tag string naming the gifts view model.
 */
private const val TAG = "GiftsViewModel"
