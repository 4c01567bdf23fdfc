/*
 * Records the gift item, count, target users and store flag on the activity, then shows the
 * send-repeat view and triggers its click listener at once.
 */
package com.midavo.voicechat.ui.activity.room

import android.util.Log
import androidx.core.view.isVisible
import com.midavo.voicechat.databinding.ActivityRoomBinding

fun RoomActivity.onReturnableClick(
        item: Int,
        count: Int,
        users: ArrayList<Int>,
        inStore: Boolean,
        binding: ActivityRoomBinding
    ) {
        this@onReturnableClick.item = item
        this@onReturnableClick.count = count
        this@onReturnableClick.users = users
        this@onReturnableClick.inStore = inStore
        Log.d("islam", "setupOnClickListener  : onReturnableClick ")
        binding.sendRepeat.isVisible = true
        // Runs after the four assignments, so the click listener sees the new values.
        binding.sendRepeat.performClick()
    }
