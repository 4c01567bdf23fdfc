/*
 * A vertical LinearLayoutManager for the activity that never allows vertical scrolling of its
 * list.
 */
package com.midavo.voicechat.ui.activity.room

import androidx.recyclerview.widget.LinearLayoutManager

class RoomGiftLayoutManager(
    activity: RoomActivity
) : LinearLayoutManager(activity) {
    override fun canScrollVertically(): Boolean = false
}
