/*
 * Waits five seconds, then hides the global prize image on the room screen.
 */
package com.midavo.voicechat.ui.activity.room

import kotlinx.coroutines.delay

/**
 * ✅ دالة إخفاء صورة الجائزة بعد 5 ثواني
 */
private suspend fun RoomActivity.hideComboGiftPrize() {
    delay(5000) // 5 ثواني
    
    // ✅ إخفاء صورة الجائزة باستخدام ViewBinding
    binding?.userGlobalPrizeImage?.visibility = android.view.View.GONE
}
