/*
 * Covers entering rooms from Home (a locked room, after a lost connection, the user's own room, a
 * new one), leaving through Home's overlay, and the chair actions: take, remove someone, mute,
 * invite, close and open. Tests act through activities and popup windows, then check the backend's
 * store under its lock and RoomService's live data. Guests come from RoomEntry's member, each with
 * its own socket. The RTC engine's role and recording volume are read by reflection, and windows
 * are found through WindowManagerGlobal so popups and dialogs above an activity can be searched
 * too.
 */
package com.midavo.voicechat.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.closeApp
import com.midavo.voicechat.idle
import com.midavo.voicechat.next
import com.midavo.voicechat.screens
import com.midavo.voicechat.services
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.signInById
import com.midavo.voicechat.startBackend
import com.midavo.voicechat.stopBackend
import com.midavo.voicechat.stubserver.Store
import com.midavo.voicechat.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.json.JSONObject

/** Entering, creating and leaving rooms, and the chairs, from the start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp-mdpi")
class RoomEntryJobsTest {

    /**
     * One backend serves the class, held in RoomEntry's server; each test uses its own login and
     * room name, since data from earlier tests stays in the store.
     */
    companion object {

        @BeforeClass @JvmStatic
        fun start() { server = startBackend() }

        @AfterClass @JvmStatic
        fun stop() = stopBackend(server)
    }

    /** The room service and its socket stop with the test, so no late room event reaches the next one. */
    @After
    fun close() = closeApp()

    /**
     * Lazy pre-order walk over this view and all its descendants.
     */
    private fun View.views(): Sequence<View> = sequenceOf(this) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).views() } } ?: emptySequence())

    private fun Activity.text(text: String) = window.decorView.views().firstOrNull { (it as? TextView)?.text == text }

    /** Signs in (the microphone allowed, as the user would) and taps the card of [room] on the home screen. */
    private fun enterFromCard(id: String, room: String): Activity = signInById(id, "secret1").also { it.tapCard(room) }

    /** Taps the card of [room] on this home screen. */
    private fun Activity.tapCard(room: String) {
        // Climbs from the room's text to the RecyclerView's direct child, the card that takes the
        // tap.
        waitUntil { text(room) != null }
        var card = text(room)!!
        while (card.parent !is RecyclerView) card = card.parent as View
        card.performClick()
    }

    /** Signs in, gives the user a room on the server and enters it with the my-room button. */
    private fun enterOwnRoom(id: String): Activity {
        val home = signInById(id, "secret1")
        // The room exists on the server before the tap, so the button enters it rather than
        // opening the create screen.
        st { newRoom(user(id(id)), "Room $id") }
        home.findViewById<View>(R.id.tv_my_room).performClick()
        // Ready once the store lists the user as a member and the app holds chairs.
        return next(home).also { waitUntil { member(id, "Room $id") && RoomService.chairsLiveData?.value?.isNotEmpty() == true } }
    }

    /** The app's windows, topmost first (popups and dialogs included). */
    private fun windows(): List<View> = ReflectionHelpers.getField<List<View>>(
        ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews").reversed()

    /**
     * firstNotNullOf throws if no window has a view with this id.
     */
    private fun <T : View> top(id: Int): T = windows().firstNotNullOf { it.findViewById<T>(id) }

    private fun shown(id: Int) = windows().any { it.findViewById<View>(id)?.isShown == true }

    /** Taps the list row that shows [text] in the topmost window showing it. */
    private fun tapRow(text: String) {
        // The row may be in an activity, dialog or popup, so every window is searched and the
        // topmost match wins.
        waitUntil { windows().any { w -> w.views().any { (it as? TextView)?.text == text } } }
        var row = windows().firstNotNullOf { w -> w.views().firstOrNull { (it as? TextView)?.text == text } }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        idle()
    }

    /**
     * Server id of the user with this login; throws if there is none.
     */
    private fun id(login: String) = st { users.values.first { it.login == login }.id }

    /** Taps the seat [order] and then [action] in its popup. */
    private fun Activity.chair(order: Int, action: Int) {
        // Seat views are named chair1, chair2 and so on and resolved by name, so order 6 looks up
        // chair6.
        val seat = resources.getIdentifier("chair$order", "id", packageName)
        findViewById<View>(seat).findViewById<View>(R.id.frameLayout).performClick()
        // The action sits in a popup window, so it is searched across all windows.
        waitUntil { shown(action) }
        top<View>(action).performClick()
    }

    private fun <T> st(f: Store.() -> T) = synchronized(server.store) { server.store.f() }

    private fun named(room: String) = st { rooms.values.first { it.name == room } }

    /**
     * For each chair, the id of the seated user or null; index 0 is chair 1.
     */
    private fun chairs(room: String) = st { named(room).chairs.map { it.user } }

    /**
     * Reads field from RtcEngine's static engine instance by reflection; null when no engine has
     * been made.
     */
    private fun engine(field: String): Any? = ReflectionHelpers.getStaticField<Any>(io.agora.rtc.RtcEngine::class.java, "engine")?.let { ReflectionHelpers.getField<Any>(it, field) }

    private fun member(login: String, room: String) = st { id(login) in named(room).members }

    @Test
    fun j14LockedRoomAsksItsPasswordThenOpens() {
        st { newRoom(users.values.first(), "Hideout").apply { locked = true; password = "2468"; fixed = true } }
        val home = enterFromCard("1401", "Hideout")
        lateinit var dialog: DialogFragment
        // Besides answering, asked stores the dialog found under the room_password tag for the
        // steps after the wait.
        val asked = { (home as FragmentActivity).supportFragmentManager.findFragmentByTag("room_password")?.let { dialog = it as DialogFragment } != null }
        waitUntil(done = asked)
        val password = dialog.requireView().findViewById<EditText>(R.id.edt_password)
        password.setText("24")
        dialog.requireView().findViewById<View>(R.id.button_confirm).performClick()
        // Two digits are refused on the field itself.
        assertEquals("The password must be 4 digits", password.error)
        password.setText("1357")
        dialog.requireView().findViewById<View>(R.id.button_confirm).performClick()
        waitUntil { home.findViewById<View>(R.id.card_message).isShown }
        // A 4-digit but wrong password is sent, and Home shows the server's refusal in its message
        // card.
        assertEquals("Wrong password", home.findViewById<TextView>(R.id.message).text.toString())
        // Tapping the card again asks once more, and the right password lets the user in.
        home.tapCard("Hideout")
        waitUntil(done = asked)
        dialog.requireView().findViewById<EditText>(R.id.edt_password).setText("2468")
        dialog.requireView().findViewById<View>(R.id.button_confirm).performClick()
        val room = next(home)
        waitUntil { member("1401", "Hideout") }
        assertEquals("Hideout", room.findViewById<TextView>(R.id.tv_room_name).text)
    }

    @Test
    fun j14ARoomOpensAfterTheConnectionWasLost() {
        val home = signInById("1402", "secret1")
        waitUntil { RoomService.isSocketConnected == true }
        // Cuts RoomService's own socket so the room is asked for while it is disconnected.
        services.map { it.get() }.filterIsInstance<RoomService>().single().mSocket!!.disconnect()
        waitUntil { RoomService.isSocketConnected == false }
        st { newRoom(user(id("1402")), "Room 1402") }
        home.findViewById<View>(R.id.tv_my_room).performClick()
        // the join waits for the socket, checked again each second, and runs once
        waitUntil { RoomService.isSocketConnected == true }
        // After reconnecting, the join goes through once: one room screen opens, and after more
        // idle no second screen has been started.
        idle(1)
        next(home)
        waitUntil { member("1402", "Room 1402") }
        idle(2)
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun j15MyRoomButtonCreatesTheRoomAndEntersIt() {
        val home = signInById("1501", "secret1")
        home.findViewById<View>(R.id.tv_my_room).performClick()
        // With no room yet, the button opens the create screen, which needs a name before it goes
        // on.
        val create = next(home)
        create.findViewById<View>(R.id.iv_go).performClick()
        waitUntil { create.findViewById<View>(R.id.card_message).isShown }
        assertEquals("name is required", create.findViewById<TextView>(R.id.message).text.toString())
        create.findViewById<EditText>(R.id.edt_room_name).setText("Den")
        create.findViewById<View>(R.id.iv_go).performClick()
        val room = next(create)
        waitUntil { member("1501", "Den") }
        assertEquals("Den", room.findViewById<TextView>(R.id.tv_room_name).text)
    }

    @Test
    fun j16LeaveTheRoomFromTheHomeOverlay() {
        val room = enterOwnRoom("1601")
        (room as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        // The back press finishes the room screen; it is destroyed by hand and Home is resumed, as
        // the system would bring it back.
        for (c in screens.toList()) if (c.get().isFinishing) { c.pause().stop().destroy(); screens -= c }
        val home = screens.last().restart().resume().get()
        idle()
        // Home shows the overlay for the room that is still joined, and close_room leaves it on
        // the server.
        assertTrue(home.findViewById<View>(R.id.overlay_frame).isShown)
        home.findViewById<View>(R.id.close_room).performClick()
        waitUntil { !member("1601", "Room 1601") }
        assertFalse(home.findViewById<View>(R.id.overlay_frame).isShown)
    }

    @Test
    fun j17TakeAChair() {
        val room = enterOwnRoom("1701")
        room.chair(2, R.id.take)
        waitUntil { room.findViewById<View>(R.id.iv_mic_).isShown }
        // indexOf is 0-based, so adding 1 gives chair number 2; taking a chair also makes the
        // engine's role broadcaster.
        assertEquals(2, chairs("Room 1701").indexOf(id("1701")) + 1)
        assertEquals(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER, engine("role"))
    }

    @Test
    fun j18PutSomeoneOffTheirChair() {
        val room = enterOwnRoom("1801")
        val (bea, socket) = member("Bea", named("Room 1801"))
        // The guest seats themselves on chair 3, which is index 2 in chairs.
        socket.emit("one-to-room:fill-chair", JSONObject().put("room", named("Room 1801").uid).put("chair_number", 3))
        waitUntil { chairs("Room 1801")[2] == bea }
        val seat = room.findViewById<View>(R.id.chair3)
        waitUntil { seat.findViewById<TextView>(R.id.username).text == "Bea" }
        seat.findViewById<View>(R.id.frameLayout).performClick()
        waitUntil { shown(R.id.tv_leave) }
        top<View>(R.id.tv_leave).performClick()
        waitUntil { chairs("Room 1801")[2] == null }
        socket.close()
    }

    @Test
    fun j19MuteAndUnmuteTheChairAndTheVoiceFollows() {
        val room = enterOwnRoom("1901")
        room.chair(1, R.id.take)
        val mic = room.findViewById<View>(R.id.iv_mic_)
        // 100 is the unmuted recording volume; muting sets it to 0 and marks the chair muted on
        // the server.
        waitUntil { mic.isShown && engine("recordingVolume") == 100 }
        mic.performClick()
        waitUntil { engine("recordingVolume") == 0 }
        assertTrue(st { named("Room 1901").chairs[0].muted })
        mic.performClick()
        waitUntil { engine("recordingVolume") == 100 }
    }

    @Test
    fun j20InviteToAChairAndAcceptAnInvitation() {
        val room = enterOwnRoom("2001")
        val (bea, socket) = member("Bea", named("Room 2001"))
        // A thread-safe queue, since socket callbacks run on the client's own thread.
        val invited = java.util.concurrent.LinkedBlockingQueue<String>()
        socket.on("one-to-room:fill-chair-requested") { invited += it[0].toString() }
        room.chair(4, R.id.invite)
        tapRow("Bea")
        waitUntil { invited.isNotEmpty() }
        assertEquals(bea.toString(), JSONObject(invited.take()).getString("user_id"))
        // The guest then invites the owner to chair 5 (index 4); the invitation names the guest,
        // and accepting seats the owner.
        socket.emit("one-to-room:fill-chair-request", JSONObject().put("room", named("Room 2001").uid).put("user_id", id("2001")).put("chair_number", 5))
        waitUntil { shown(R.id.txt_invitation_from) }
        assertEquals("Bea invites you to the mic", top<TextView>(R.id.txt_invitation_from).text.toString())
        top<View>(R.id.btn_accept).performClick()
        waitUntil { chairs("Room 2001")[4] == id("2001") }
        socket.close()
    }

    @Test
    fun j21CloseAndOpenAChair() {
        val room = enterOwnRoom("2101")
        room.chair(6, R.id.close)
        // Chair 6 is index 5; closing sets the flag in both the store and the app's live data, and
        // opening clears it on the server.
        waitUntil { st { named("Room 2101").chairs[5].closed } && RoomService.chairsLiveData?.value?.get(5)?.closed == true }
        room.chair(6, R.id.open)
        waitUntil { !st { named("Room 2101").chairs[5].closed } }
    }
}
