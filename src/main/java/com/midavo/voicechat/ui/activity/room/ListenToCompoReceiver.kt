/*
 * Turns a broadcast carrying a "Compo" JSON extra into a DecorationContainer and records it in the
 * shared compoMap. It then refreshes the activity's combo fragment, gift list, gift image and
 * combo-count animation from that entry.
 */
package com.midavo.voicechat.ui.activity.room

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.midavo.voicechat.network.data.DecorationContainer

class ListenToCompoReceiver(
    private val gson: Gson,
    private val compoMap: LinkedHashMap<String, DecorationContainer>,
    private val roomActivity: RoomActivity
    ): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val decorationContainer = gson.fromJson(
            intent?.getStringExtra("Compo").toString(),
            DecorationContainer::class.java
        )
        decorationContainer.apply {
            // Entries are keyed by id. A repeated id replaces the stored value but keeps its
            // original position in the LinkedHashMap order.
            compoMap[id] = this
        }
        roomActivity.showCompoFragment()
        // The whole accumulated map is handed over, not just the new entry.
        roomActivity.giftViewModel.addCompoList(compoMap)
        roomActivity.generateImageForGift(decorationContainer.gift.image_path)
        roomActivity.showComboCountSVGA(decorationContainer.times)
    }
}
