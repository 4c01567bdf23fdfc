/*
 * Opens a new charge-gift bottom sheet over the room via showBottomSheet.
 */
package com.midavo.voicechat.ui.activity.room

import com.midavo.voicechat.ui.activity.room.charge_gift.ChargeGiftBottomSheet

fun RoomActivity.openChargeGiftSheet() {
        showBottomSheet(ChargeGiftBottomSheet.newInstance())
    }
