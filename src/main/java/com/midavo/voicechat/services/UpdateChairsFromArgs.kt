/*
 * Rebuilds the room's chairs from a JSON array, posts them to RoomService.chairsLiveData and
 * tracks whether the stored user holds a seat and is muted. Seating changes start or cancel the
 * alarm; seating or mute changes update the stored flags and call updateMicStatus.
 */
package com.midavo.voicechat.services

import android.util.Log
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.network.data.ChairItem
import org.json.JSONArray

suspend fun RoomService.updateChairsFromArgs(args: Array<out Any?>) {
    // An exception while parsing, such as empty args or malformed JSON, is swallowed before
    // anything is posted or flags change.
    runCatching {
        if (isJsonArrayValid(args[0].toString())) {
            val data = JSONArray(args[0].toString().trim())

            Log.d("islam", "startChairsListener : $data ")
            val chairs = ArrayList<ChairItem>()
            // Both stay false when no chair matches the user, so leaving a seat also reports
            // unmuted.
            var ThisUserHasChair = false
            var ThisUserIsMuted = false

            for (i in 0 until data.length()) {
                val obj = data.getJSONObject(i)
                val order = obj.optInt("order")
                val closed = obj.optBoolean("closed")
                val muted = obj.optBoolean("muted")
                val userId = obj.optString("user_id")
                val karizma = obj.optInt("karizma")


                // Emotion is looked up by array index i, not by the chair's order field.
                val emotionIndex = getLastEmotionOf(i)

                val chair = ChairItem(
                    order = order,
                    closed = closed,
                    muted = muted,
                    user_id = userId,
                    karizma = karizma,
                    emotion = emotionIndex
                )

                // The stored int id is turned into text before comparing with user_id.
                if (chair.user_id == SharedHelper.getInt(this@updateChairsFromArgs, SharedHelper.getID()).toString()) {
                    ThisUserHasChair = true
                    ThisUserIsMuted = chair.muted
                }
                chairs.add(chair)
            }

            RoomService.chairsLiveData?.postValue(chairs)
            if (ThisUserHasChair != isCurrentUserHasChair) {
                if (ThisUserHasChair) {
                    AlarmHelper.startAlarm(this@updateChairsFromArgs)
                } else {
                    AlarmHelper.cancelAlarm(this@updateChairsFromArgs)
                }
            }
            if (ThisUserHasChair != isCurrentUserHasChair || ThisUserIsMuted != isCurrentUserMuted) {
                isCurrentUserMuted = ThisUserIsMuted
                isCurrentUserHasChair = ThisUserHasChair
                updateMicStatus()
            }
        }

    }
}
