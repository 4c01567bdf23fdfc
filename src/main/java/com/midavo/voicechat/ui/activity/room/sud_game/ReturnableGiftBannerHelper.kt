/*
 * Keeps a banner binding and a lifecycle coroutine scope as private constructor properties, and
 * the class body declares no members.
 */
package com.midavo.voicechat.ui.activity.room.sud_game

import androidx.lifecycle.LifecycleCoroutineScope

import com.midavo.voicechat.databinding.ReturnableBannerGiftBinding

class ReturnableGiftBannerHelper(
    private val layoutBannerGiftBinding: ReturnableBannerGiftBinding,
    private val lifecycleScope: LifecycleCoroutineScope
) {

}
