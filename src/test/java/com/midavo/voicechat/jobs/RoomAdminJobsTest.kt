package com.midavo.voicechat.jobs

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.*
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.stubserver.StubServer
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

fun dump(v: View, ind: String = "") {
    val name = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
    println(ind + v.javaClass.simpleName + " " + name + " " + v.visibility + " " + (v as? TextView)?.text + " " + ((v as? RecyclerView)?.adapter?.itemCount))
    if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$ind  ")
}

/** Jobs of running a room (issue 15): the owner signs in through the screens and runs their own room. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RoomAdminJobsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() { server = startBackend() }
        @AfterClass @JvmStatic fun stop() = stopBackend(server)
    }

    private val app = RuntimeEnvironment.getApplication()
    private var service: ServiceController<RoomService>? = null
    private val sockets = mutableListOf<Socket>()
    private lateinit var uid: String

    @After
    fun end() {
        sockets.forEach { it.disconnect() }
        service?.destroy()
    }

    private fun <T> store(f: com.midavo.voicechat.stubserver.Store.() -> T) = synchronized(server.store) { server.store.f() }
    private val room get() = store { rooms[uid]!! }

    /** Signs [login] in through the screens and opens their own room. */
    private fun ownRoom(login: String, type: String? = null): FragmentActivity {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val home = signInById(login, "secret1")
        service = Robolectric.buildService(RoomService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setServices(listOf(
            android.app.ActivityManager.RunningServiceInfo().apply { service = android.content.ComponentName(app, RoomService::class.java) }))
        waitUntil { RoomService.isSocketConnected == true }
        uid = store { newRoom(users.values.first { it.login == login }, "Room $login").also { r -> type?.let { setType(r, it) } }.uid }
        SocketEventsHelper.joinRoom(home, uid)
        return (next(home) as FragmentActivity).also { r -> waitUntil { r.findViewById<TextView>(R.id.tv_room_uid).text == uid } }
    }

    /** A second member, on the server and connected as the app's socket would be, in the room. */
    private fun guest(name: String): Pair<Int, Socket> {
        val id = store { newUser(name).id }
        val s = IO.socket(server.url, IO.Options().apply { query = "user_id=$id"; transports = arrayOf("websocket") }).connect()
        sockets += s
        waitUntil { s.connected() }
        s.emit("one-to-room:join", uid)
        waitUntil { store { id in room.members } }
        return id to s
    }

    /** [to] comes back to the front as the system would bring it once the screens above it finished. */
    private fun back(to: Activity) {
        for (c in screens.toList()) if (c.get().isFinishing) { c.pause().stop().destroy(); screens -= c }
        screens.first { it.get() === to }.restart().resume(); idle()
    }

    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }
    private fun <T : DialogFragment> sheet(a: FragmentActivity, cls: Class<T>): T =
        cls.cast(a.supportFragmentManager.findFragmentByTag(cls.name))!!

    @Test
    fun j29KarizmaCounterOnAndOff() {
        val r = ownRoom("1529")
        val (id, s) = guest("Kara")
        s.emit("one-to-room:fill-chair", JSONObject().put("room", uid).put("chair_number", 1))
        waitUntil { RoomService.chairsLiveData.value?.any { it.user_id == id.toString() } == true }
        fun counters() = r.findViewById<ViewGroup>(R.id.frame_chairs).let { f ->
            val all = mutableListOf<View>()
            fun walk(v: View) { if (v.id == R.id.karizma && v.isShown) all += v; (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { walk(g.getChildAt(it)) } } }
            walk(f); all.size
        }
        assertEquals(0, counters())
        for (open in listOf(true, false)) {
            click(r, R.id.iv_room_more)
            sheet(r, com.midavo.voicechat.ui.activity.room.more.FragmentRoomMore::class.java).requireView().findViewById<View>(R.id.tv_karizma).performClick()
            waitUntil { store { room.karizmaOpen } == open && RoomService.currentRoomLiveData.value?.isKarizmaOpen == open }
            assertEquals(if (open) 1 else 0, counters())
        }
    }

    private fun views(root: View, match: (View) -> Boolean): List<View> =
        listOf(root).filter(match) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), match) } } ?: emptyList())
    private fun text(root: View, t: String) = views(root) { (it as? TextView)?.text?.toString() == t }.first()
    private fun popup() = shadowOf(app).latestPopupWindow.contentView

    @Test
    fun j35ChairLayoutThenGameRoom() {
        val r = ownRoom("1535")
        click(r, R.id.iv_room_type)
        val sheet = sheet(r, com.midavo.voicechat.ui.activity.roomtype.RoomTypeBottomSheet::class.java).requireView()
        val types = sheet.findViewById<RecyclerView>(R.id.chairNumberRecycler)
        types.scrollToPosition(9); idle()
        click(types.findViewHolderForAdapterPosition(9)!!.itemView)
        val bk = sheet.findViewById<RecyclerView>(R.id.bkRecycler)
        waitUntil { bk.childCount > 0 }
        bk.getChildAt(0).performClick()
        click(sheet.findViewById<View>(R.id.btn_roomType))
        waitUntil { store { room.type } == "default10" && r.supportFragmentManager.findFragmentByTag("chairs") is com.midavo.voicechat.ui.fragment.chairs.FragmentChairs10 }
        click(r, R.id.iv_room_type)
        val games = sheet(r, com.midavo.voicechat.ui.activity.roomtype.RoomTypeBottomSheet::class.java).requireView()
        games.findViewById<View>(R.id.ludo).performClick()
        click(games.findViewById<View>(R.id.btn_roomType))
        waitUntil { store { room.type } == "ludo" && r.findViewById<ViewGroup>(R.id.game_containers).childCount == 1 }
    }

    @Test
    fun j36GameRoomEntryPrice() {
        val r = ownRoom("1536", "ludo")
        idle(9)
        click(r, R.id.gamePriceController)
        popup().findViewById<View>(R.id.priceTwo).performClick()
        waitUntil { store { room.gamePrice } == 5000 }
        assertEquals("5000", r.findViewById<TextView>(R.id.GAmePrice).text.toString())
    }

    @Test
    fun j37GameThroughTheGameSdkStandIn() {
        val r = ownRoom("1537", "uno")
        val game = r.findViewById<ViewGroup>(R.id.game_containers)
        waitUntil { game.childCount == 1 }
        assertEquals("Game 1472142559912517633 is not available", (game.getChildAt(0) as TextView).text)
        assertTrue(game.getChildAt(0).isShown)
        assertEquals(false, (r as com.midavo.voicechat.ui.activity.room.RoomActivity).gameConfig.ui.join_btn.hide)
    }

    @Test
    fun j41EffectsDisplaySettings() {
        val r = ownRoom("1541")
        click(r, R.id.iv_room_more)
        sheet(r, com.midavo.voicechat.ui.activity.room.more.FragmentRoomMore::class.java).requireView().findViewById<View>(R.id.effectController).performClick()
        idle()
        val dlg = r.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .first { it is com.midavo.voicechat.ui.activity.room.more.EffectsControllerdialog }.requireView()
        val gifts = dlg.findViewById<android.widget.CompoundButton>(R.id.giftsEffect)
        assertTrue(gifts.isChecked)
        gifts.performClick()
        assertEquals(true, SharedHelper.getBoolean(app, SharedHelper.GIFTEFFECT))
    }

    @Test
    fun j43ReportRoomAndOverlayEventPage() {
        val r = ownRoom("1543")
        click(r, R.id.report_room)
        popup().findViewById<View>(R.id.block).performClick()
        assertEquals(r.getString(R.string.add_black_list), ShadowToast.getTextOfLatestToast())
        popup().findViewById<View>(R.id.reportRoom).performClick()
        val report = next(r)
        report.findViewById<TextView>(R.id.edt_message).text = "Spam"
        report.findViewById<View>(R.id.btn_send).performClick()
        assertEquals("android.intent.action.CHOOSER", shadowOf(report).nextStartedActivity.action)
        click(r, R.id.openOverlay)
        assertTrue(r.findViewById<View>(R.id.overlay_frame).isShown)
        val id = SharedHelper.getInt(app, SharedHelper.ID)
        val sk = SharedHelper.getString(app, SharedHelper.TOKEN).removePrefix("Bearer ")
        assertEquals("https://events.example/event/tiktok-live?sk=$sk&qwerty=$id", shadowOf(r.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
    }

    private fun click(v: View) { v.performClick(); idle() }

    private fun row(list: View, name: String): View {
        val rv = views(list) { it is RecyclerView && views(it) { v -> (v as? TextView)?.text == name }.isNotEmpty() }.last() as RecyclerView
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { views(it) { v -> (v as? TextView)?.text == name }.isNotEmpty() }
    }

    /** The member's profile card, opened from the room's member list. */
    private fun profileCard(r: FragmentActivity, name: String): View {
        click(r, R.id.tv_number_participants)
        val members = sheet(r, com.midavo.voicechat.ui.activity.room.room_members_bottom_sheet.BottomSheetFragmentUsersInRoom::class.java).requireView()
        waitUntil { views(members) { (it as? TextView)?.text == name }.isNotEmpty() }
        click(row(members, name))
        val card = sheet(r, com.midavo.voicechat.ui.fragment.user_in_room.UserInRoomFragment::class.java).requireView()
        waitUntil { card.findViewById<TextView>(R.id.tv_username).text == name }
        return card
    }

    /** Opens the room settings, then the list behind [id] there, and removes [name] from it. */
    private fun removeInSettings(r: Activity, id: Int, name: String, gone: () -> Boolean) {
        click(r, R.id.iv_settings)
        val settings = next(r)
        click(settings, id)
        val list = next(settings)
        waitUntil { views(list.window.decorView) { (it as? TextView)?.text == name }.isNotEmpty() }
        click(row(list.window.decorView, name).findViewById<View>(R.id.btn_remove))
        waitUntil { gone() && views(list.window.decorView) { (it as? TextView)?.text == name }.isEmpty() }
    }

    @Test
    fun j32MakeAndRemoveRoomAdmins() {
        val r = ownRoom("1532")
        val (id, _) = guest("Ada")
        val card = profileCard(r, "Ada")
        waitUntil { card.findViewById<View>(R.id.tv_set_admin).isShown }
        click(card.findViewById<View>(R.id.tv_set_admin))
        waitUntil { store { id in room.supervisors } && RoomService.currentRoomLiveData.value?.subAdmins?.contains(id) == true }
        removeInSettings(r, R.id.tv_admins, "Ada") { store { room.supervisors.isEmpty() } }
    }

    @Test
    fun j33BanFromTheRoomAndUnban() {
        val r = ownRoom("1533")
        val (id, s) = guest("Ben")
        var left = false
        s.on("one-to-room:left") { left = it[0] == id.toString() }
        click(profileCard(r, "Ben").findViewById<View>(R.id.tv_block))
        waitUntil { store { id in room.bans && id !in room.members } && left }
        removeInSettings(r, R.id.tv_black_list, "Ben") { store { room.bans.isEmpty() } }
    }

    @Test
    fun j34EditRoomSettings() {
        val r = ownRoom("1534")
        fun settings() = r.also { click(it, R.id.iv_settings) }.let { next(it) as FragmentActivity }
        fun done(s: Activity, what: () -> Boolean) { waitUntil { what() && s.isFinishing }; back(r) }
        var s = settings()
        click(s, R.id.tv_room_name)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val name = dialog.findViewById<android.widget.EditText>(R.id.edt_room_name)
        name.setText("")
        click(dialog.findViewById<View>(R.id.btn_update))
        assertEquals(s.getString(R.string.name_is_required), name.error)
        name.setText("Renamed")
        click(dialog.findViewById<View>(R.id.btn_update))
        done(s) { store { room.name } == "Renamed" }
        waitUntil { r.findViewById<TextView>(R.id.tv_room_name).text == "Renamed" }

        s = settings()
        click(s, R.id.sw_close_room)
        val pw = sheet(s, com.midavo.voicechat.ui.dialog.DialogRoomPassword::class.java).requireView()
        pw.findViewById<TextView>(R.id.edt_password).text = "1234"
        click(pw.findViewById<View>(R.id.button_confirm))
        done(s) { store { room.locked && room.password == "1234" } }

        s = settings()
        click(s, R.id.sw_close_chat)
        done(s) { store { !room.messaging } }
        waitUntil { r.findViewById<TextView>(R.id.tv_write_message).text == r.getString(R.string.chat_disabled) }

        s = settings()
        click(s, R.id.tv_topic)
        val topics = sheet(s, com.midavo.voicechat.ui.dialog.RoomTopicsDialog::class.java).requireView()
        waitUntil { views(topics) { (it as? TextView)?.text == "Music" }.isNotEmpty() }
        click(text(topics, "Music"))
        waitUntil { store { room.subjectId } == 2 }
        click(s, R.id.tv_room_bk)
        val bks = sheet(s, com.midavo.voicechat.ui.fragment.room_bk.FragmentRoomBackgrounds::class.java).requireView()
        val themes = bks.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { themes.childCount > 1 }
        click(themes.getChildAt(1))
        waitUntil { store { room.themeId } == 2 }
        click(s, R.id.iv_room_image)
        click(sheet(s, com.midavo.voicechat.ui.dialog.ImagePickerDialog::class.java).requireView().findViewById<View>(R.id.cameraTv))
        val camera = shadowOf(s).nextStartedActivityForResult
        shadowOf(s).receiveResult(camera.intent, Activity.RESULT_OK,
            android.content.Intent().putExtra("data", android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)))
        idle()
        click(sheet(s, com.midavo.voicechat.ui.dialog.ImageCroppperDialog::class.java).requireView().findViewById<View>(R.id.btn_crop))
        done(s) { store { room.image } != null }
    }

    /** The device's audio files, as MediaStore gives them: one track. */
    class AudioFiles : android.content.ContentProvider() {
        override fun query(u: android.net.Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            android.database.MatrixCursor(arrayOf("title", "artist", "duration", "_data")).apply {
                addRow(arrayOf("Song", "Band", "1000", java.io.File.createTempFile("song", ".mp3").path))
            }
        override fun onCreate() = true
        override fun getType(u: android.net.Uri) = null
        override fun insert(u: android.net.Uri, v: android.content.ContentValues?) = null
        override fun delete(u: android.net.Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun j40MusicFromLocalAudioFiles() {
        Robolectric.setupContentProvider(AudioFiles::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        val r = ownRoom("1540")
        click(r, R.id.iv_room_more)
        sheet(r, com.midavo.voicechat.ui.activity.room.more.FragmentRoomMore::class.java).requireView().findViewById<View>(R.id.tv_music).performClick()
        val saved = next(r)
        click(saved, R.id.tv_load)
        val adding = next(saved)
        waitUntil { views(adding.window.decorView) { (it as? TextView)?.text == "Song" }.isNotEmpty() }
        click(row(adding.window.decorView, "Song").findViewById<View>(R.id.btn_add))
        click(adding, R.id.back)
        back(saved)
        waitUntil { views(saved.window.decorView) { (it as? TextView)?.text == "Song" }.isNotEmpty() }
        click(row(saved.window.decorView, "Song").findViewById<View>(R.id.rootView))
        back(r)
        assertEquals(1, com.midavo.voicechat.services.AgoraPlayerServices.currentMusicId)
        assertTrue(r.findViewById<View>(R.id.iv_music_player).isShown)
    }

    @Test
    fun j42PrivateInboxInTheRoom() {
        val r = ownRoom("1542")
        val (id, s) = guest("Gil")
        val me = SharedHelper.getInt(app, SharedHelper.ID)!!
        val conv = store { com.midavo.voicechat.stubserver.Conv("c42", id, me).also { convs[it.uid] = it }.uid }
        val got = mutableListOf<String>()
        s.on("one-to-one:message-sent") { got += (it[0] as JSONObject).getString("value") }
        s.emit("one-to-one:message-send", JSONObject().put("conversation", conv).put("type", "text").put("value", "Hi"))
        idle(2)
        click(r, R.id.iv_room_more)
        sheet(r, com.midavo.voicechat.ui.activity.room.more.FragmentRoomMore::class.java).requireView().findViewById<View>(R.id.tv_messages).performClick()
        idle()
        val chat = sheet(r, com.midavo.voicechat.ui.activity.room.chat.ChatInRoomFragment::class.java).requireView()
        waitUntil { views(chat) { (it as? TextView)?.text == "Gil" }.isNotEmpty() }
        click(row(chat, "Gil"))
        waitUntil { views(chat) { (it as? TextView)?.text == "Hi" }.isNotEmpty() }
        chat.findViewById<TextView>(R.id.edt_message).text = "Hello"
        click(chat.findViewById<View>(R.id.iv_send))
        waitUntil { got == listOf("Hello") }
    }
}
