package com.midavo.voicechat.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.closeApp
import com.midavo.voicechat.next
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.signInById
import com.midavo.voicechat.stubserver.Room
import com.midavo.voicechat.stubserver.StubServer
import com.midavo.voicechat.waitUntil
import io.socket.client.IO
import io.socket.client.Socket
import org.robolectric.Shadows.shadowOf

lateinit var server: StubServer

/** The signed-in user's id on the server. */
var myId = 0

/**
 * Signs in as [id] through the app's screens and enters the seeded room from the home list (an
 * [admin] of it when asked); returns the room screen once the room's chairs came.
 */
fun enterRoom(id: String, admin: Boolean = false): FragmentActivity {
    val home = signInById(id, "secret1")
    myId = server.store.users.values.first { it.login == id }.id
    if (admin) server.lobby.supervisors += myId
    val list = home.findViewById<RecyclerView>(R.id.recyclerView)
    waitUntil { RoomService.isSocketConnected == true && (list.adapter?.itemCount ?: 0) > 2 }
    val last = list.adapter!!.itemCount - 1
    list.scrollToPosition(last)
    waitUntil { list.findViewHolderForAdapterPosition(last) != null }
    list.findViewHolderForAdapterPosition(last)!!.itemView.performClick()
    return (next(home) as FragmentActivity).also { waitUntil { RoomService.chairsLiveData.value?.isNotEmpty() == true } }
}

/** Closes the app and its room service as the system would; the server then lets the user go. */
fun leaveApp() {
    closeApp()
    waitUntil { server.store.rooms.values.none { myId in it.members } }
}

/** Sits the user on chair [order] as they would: a tap on the empty seat, then "take" in its popup. */
fun takeChair(room: Activity, order: Int) {
    fun find(v: View): View? = if (v.tag == order && v.findViewById<View>(R.id.frameLayout) != null) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    find(room.window.decorView)!!.findViewById<View>(R.id.frameLayout).performClick()
    shadowOf(room.application).latestPopupWindow.contentView.findViewById<View>(R.id.take).performClick()
    waitUntil { RoomService.chairsLiveData.value?.get(order - 1)?.user_id == myId.toString() }
}

/** The seeded room on the server. */
val StubServer.lobby get() = store.rooms.values.first()

/** A second member: made on the server and in [room] through a socket.io client of its own. */
fun member(name: String, room: Room = server.lobby): Pair<Int, Socket> {
    val u = synchronized(server.store) { server.store.newUser(name) }
    val socket = IO.socket(server.url, IO.Options().apply { transports = arrayOf("websocket"); query = "user_id=${u.id}" })
    socket.on(Socket.EVENT_CONNECT) { socket.emit("one-to-room:join", room.uid) }
    socket.connect()
    waitUntil { u.id in room.members }
    return u.id to socket
}

/** The last sheet of type [T] the screen opened. */
inline fun <reified T> FragmentActivity.sheet(): View = supportFragmentManager.fragments.last { it is T }.requireView()

/** What the screen shows under [view]: the text of every shown TextView. */
fun shownText(view: View): String = when {
    !view.isShown -> ""
    view is TextView -> view.text.toString() + "\n"
    view is ViewGroup -> (0 until view.childCount).joinToString("") { shownText(view.getChildAt(it)) }
    else -> ""
}

/** Taps what shows [text] under [root] as a finger would: the nearest view around it that takes taps. */
fun tap(root: View, text: String) {
    fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var v: View = find(root)!!
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
}
