/*
 * Parses the "globalContainer" JSON extra of a broadcast into a GlobalComboResponse and passes it
 * to the activity's showComboGift.
 */
package com.midavo.voicechat.ui.activity.room

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.midavo.voicechat.network.data.GlobalComboResponse

class ReturnableGiftReceiver(
    private val gson: Gson,
    private val roomActivity: RoomActivity,
): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val data = gson.fromJson(intent?.getStringExtra("globalContainer").toString(), GlobalComboResponse::class.java)
        roomActivity.showComboGift(data)
    }
}
