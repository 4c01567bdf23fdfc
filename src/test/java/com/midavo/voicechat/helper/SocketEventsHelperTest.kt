/*
 * Checks that SocketEventsHelper's calls send broadcasts that reach receivers of the right
 * actions, carrying the extras those receivers read. Four receivers are registered on the
 * application context before any call. Each appends its intent's ACTION_TYPE and the extras it
 * reads to its own list. The lists are compared once the main looper has run the queued
 * broadcasts.
 */
package com.midavo.voicechat.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocketEventsHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** What a receiver registered for action got, read as RoomService, BaseActivity, RoomActivity and the player read it. */
    private fun received(action: String, read: (Intent) -> String): MutableList<String> {
        // The list is returned while the receiver still holds it, so entries added when broadcasts
        // are delivered later show up through the caller's reference.
        val got = mutableListOf<String>()
        // RECEIVER_NOT_EXPORTED goes through ContextCompat, which supplies the export flag that
        // newer platform versions require for receivers registered at run time.
        ContextCompat.registerReceiver(context, object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent) {
                // A missing string extra reads as null and prints as null, so each entry also
                // shows which extras were absent.
                got += intent.getStringExtra("ACTION_TYPE") + " " + read(intent)
            }
        }, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
        return got
    }

    @Test
    fun callsReachTheReceiversWithTheExtrasTheyRead() {
        // Absent int extras print their defaults: -1 for CHAIR_ORDER, 0 for QUANTITY and
        // DECORATION_ID. An absent USERS_IDS list prints null.
        val service = received("SOCKET_RECEIVER") {
            "${it.getIntExtra("CHAIR_ORDER", -1)} ${it.getStringExtra("message_id")} ${it.getStringExtra("conversation")} " +
                "${it.getIntegerArrayListExtra("USERS_IDS")} ${it.getIntExtra("QUANTITY", 0)} ${it.getIntExtra("DECORATION_ID", 0)}"
        }
        val base = received("ROOM_RECEIVER") { "${it.getStringExtra("ROOM_ID")}" }
        val room = received("ROOM_BROADCAST_RECEIVER") {
            "${it.getStringExtra("GAME_ID")} ${it.getStringExtra("USER_NAME")} ${it.getStringExtra("GAME_PRICE")}"
        }
        val music = received("MUSIC_RECEIVER") { "${it.getIntExtra("MUSIC_ID", 0)}" }

        // The calls run in one sequence, and each receiver's list keeps the order in which its
        // broadcasts arrived.
        SocketEventsHelper.takeChair(context, 3)
        SocketEventsHelper.readMessage(context, "m1", "c1")
        SocketEventsHelper.sendGift(context, 12, arrayListOf(4, 5), 10, buy = true)
        SocketEventsHelper.joinRoom(context, "room-9")
        SocketEventsHelper.openAcceptSosGame(context, gameID = "g1", name = "Sam", image = "", gender = "male", type = "#2")
        SocketEventsHelper.playMusic(context, 6)
        // Broadcasts are delivered on the main looper, so nothing is received until it is idled
        // here.
        shadowOf(Looper.getMainLooper()).idle()

        // Worked example: sendGift(context, 12, [4, 5], 10, buy = true) is expected to arrive as
        // DECORATION_ID 12, USERS_IDS [4, 5] and QUANTITY 10, with CHAIR_ORDER at its default of
        // -1, and buy is not read by this receiver. Exactly three entries also means the other
        // three calls sent nothing on SOCKET_RECEIVER.
        assertEquals(
            listOf(
                "ACTION_PICK_CHAIR 3 null null null 0 0",
                "ACTOIN_READ_MESSAGE -1 m1 c1 null 0 0",
                "TYPE_SEND_GIFTS -1 null null [4, 5] 10 12"
            ), service
        )
        assertEquals(listOf("ACTION_JOIN room-9"), base)
        // The image and gender arguments are not read here, and the value passed as type is
        // expected under GAME_PRICE.
        assertEquals(listOf("ACTION_ACCEPT_GAME g1 Sam #2"), room)
        assertEquals(listOf("ACTION_PLAY_MUSIC 6"), music)
    }
}
