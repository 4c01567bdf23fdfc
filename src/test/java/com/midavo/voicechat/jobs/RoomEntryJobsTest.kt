package com.midavo.voicechat.jobs

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.idle
import com.midavo.voicechat.next
import com.midavo.voicechat.screens
import com.midavo.voicechat.signInById
import com.midavo.voicechat.startBackend
import com.midavo.voicechat.stopBackend
import com.midavo.voicechat.stubserver.StubServer
import com.midavo.voicechat.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** Entering, creating and leaving rooms, and the chairs, from the start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp-mdpi")
class RoomEntryJobsTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = startBackend() }

        @AfterClass @JvmStatic
        fun stop() = stopBackend(server)
    }

    private fun View.views(): Sequence<View> = sequenceOf(this) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).views() } } ?: emptySequence())

    private fun Activity.text(text: String) = window.decorView.views().firstOrNull { (it as? TextView)?.text == text }

    /** Signs in (the microphone allowed, as the user would) and taps the card of [room] on the home screen. */
    private fun enterFromCard(id: String, room: String): Activity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val home = signInById(id, "secret1")
        waitUntil { home.text(room) != null }
        var card = home.text(room)!!
        while (card.parent !is RecyclerView) card = card.parent as View
        card.performClick()
        return home
    }

    /** Signs in, gives the user a room on the server and enters it with the my-room button. */
    private fun enterOwnRoom(id: String): Activity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val home = signInById(id, "secret1")
        synchronized(server.store) { server.store.newRoom(server.store.users.values.first { it.login == id }, "Room $id") }
        home.findViewById<View>(R.id.tv_my_room).performClick()
        return next(home).also { waitUntil { member(id, "Room $id") } }
    }

    /** The view with [id] in the topmost window that has one (popups and dialogs included). */
    private fun <T : View> top(id: Int): T {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        return ReflectionHelpers.getField<List<View>>(global, "mViews").reversed().firstNotNullOf { it.findViewById<T>(id) }
    }

    /** Taps the seat [order] and then [action] in its popup. */
    private fun Activity.chair(order: Int, action: Int) {
        val seat = resources.getIdentifier("chair$order", "id", packageName)
        findViewById<View>(seat).findViewById<View>(R.id.frameLayout).performClick()
        idle()
        top<View>(action).performClick()
    }

    private fun chairs(room: String) = synchronized(server.store) { server.store.rooms.values.first { it.name == room }.chairs.map { it.user } }

    private fun engine(field: String): Any? = ReflectionHelpers.getStaticField<Any>(io.agora.rtc.RtcEngine::class.java, "engine")?.let { ReflectionHelpers.getField<Any>(it, field) }

    private fun member(login: String, room: String) = synchronized(server.store) {
        server.store.users.values.first { it.login == login }.id in server.store.rooms.values.first { it.name == room }.members
    }

    @Test
    fun j14LockedRoomAsksItsPasswordThenOpens() {
        synchronized(server.store) {
            server.store.newRoom(server.store.users.values.first(), "Hideout").apply { locked = true; password = "2468"; fixed = true }
        }
        val home = enterFromCard("1401", "Hideout")
        lateinit var dialog: DialogFragment
        waitUntil { (home as FragmentActivity).supportFragmentManager.findFragmentByTag("room_password")?.let { dialog = it as DialogFragment } != null }
        val password = dialog.requireView().findViewById<EditText>(R.id.edt_password)
        password.setText("24")
        dialog.requireView().findViewById<View>(R.id.button_confirm).performClick()
        assertEquals("The password must be 4 digits", password.error)
        password.setText("2468")
        dialog.requireView().findViewById<View>(R.id.button_confirm).performClick()
        val room = next(home)
        waitUntil { member("1401", "Hideout") }
        assertEquals("Hideout", room.findViewById<TextView>(R.id.tv_room_name).text)
    }

    @Test
    fun j15MyRoomButtonCreatesTheRoomAndEntersIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val home = signInById("1501", "secret1")
        home.findViewById<View>(R.id.tv_my_room).performClick()
        val create = next(home)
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
        for (c in screens.toList()) if (c.get().isFinishing) { c.pause().stop().destroy(); screens -= c }
        val home = screens.last().restart().resume().get()
        idle()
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
        assertEquals(2, chairs("Room 1701").indexOf(synchronized(server.store) { server.store.users.values.first { it.login == "1701" }.id }) + 1)
        assertEquals(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER, engine("role"))
    }
}
