/*
 * Handles a won-gift broadcast. It parses the "globalContainer" extra, resets the prize image, and
 * schedules the image to be hidden three seconds later. It then shows the combo gift from the
 * parsed data.
 */
package com.midavo.voicechat.ui.activity.room

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import com.midavo.voicechat.network.data.GlobalComboResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReturnableGiftWonReceiver(
    private val gson: Gson,
    private val roomActivity: RoomActivity
): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val data = gson.fromJson(intent?.getStringExtra("globalContainer").toString(), GlobalComboResponse::class.java)
        // The safe calls skip the reset when the activity's binding is null.
        roomActivity.binding?.userPrizeImage    ?.apply {
            visibility = View.GONE
            y = 0f
        }
        // Queues a 200 px downward translation over 1500 ms, starting from the y of 0 set just
        // above.
        roomActivity.binding?.userPrizeImage?.animate()?.translationY(200f)?.setDuration(1500);

        CoroutineScope(Dispatchers.Main).launch {
            // repeatOnLifecycle runs this block each time the activity reaches CREATED. The wait
            // is therefore restarted whenever the lifecycle re-enters that state.
            roomActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                delay(3000)
                roomActivity.binding?.userPrizeImage?.visibility = View.GONE
             }

        }
        roomActivity.showComboGift(data)

    }
}
