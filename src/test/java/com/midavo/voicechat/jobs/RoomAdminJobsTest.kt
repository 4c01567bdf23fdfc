/*
 * Drives the room owner's jobs end to end under Robolectric, against one backend started for the
 * whole class. Each test signs a user in through the screens, has the server make a room for them,
 * and enters it through Home's my-room button. It then clicks through sheets, dialogs and popups
 * and waits until both the server's store and RoomService's live data show the change. Guests join
 * through socket.io clients of their own, kept in sockets so end can disconnect them before the
 * app closes. ownRoom must run before room or guest is used, since both read uid.
 */
package com.midavo.voicechat.jobs

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.*
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.services.AgoraPlayerServices
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.stubserver.Conv
import com.midavo.voicechat.stubserver.Store
import com.midavo.voicechat.ui.activity.room.RoomActivity
import com.midavo.voicechat.ui.activity.room.chat.ChatInRoomFragment
import com.midavo.voicechat.ui.activity.room.more.EffectsControllerdialog
import com.midavo.voicechat.ui.activity.room.more.FragmentRoomMore
import com.midavo.voicechat.ui.activity.room.room_members_bottom_sheet.BottomSheetFragmentUsersInRoom
import com.midavo.voicechat.ui.activity.roomtype.RoomTypeBottomSheet
import com.midavo.voicechat.ui.dialog.DialogRoomPassword
import com.midavo.voicechat.ui.dialog.ImageCroppperDialog
import com.midavo.voicechat.ui.dialog.ImagePickerDialog
import com.midavo.voicechat.ui.dialog.RoomTopicsDialog
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs10
import com.midavo.voicechat.ui.fragment.room_bk.FragmentRoomBackgrounds
import com.midavo.voicechat.ui.fragment.room_contributers.ChairContributersBottomSheet
import com.midavo.voicechat.ui.fragment.user_in_room.UserInRoomFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs of running a room (J29, J32-J37, J40-J43): the owner signs in through the screens and runs their own room. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RoomAdminJobsTest {
    /**
     * One backend serves every test of the class, so users and rooms from earlier tests stay in
     * its store; each test signs in with a login of its own.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() { server = startBackend() }
        @AfterClass @JvmStatic fun stop() = stopBackend(server)
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Filled by guest; end disconnects each one so no guest connection outlives its test.
     */
    private val sockets = mutableListOf<Socket>()
    /**
     * Set by ownRoom to the key of the room it created; room, guest and the socket events in the
     * tests all address the room by it.
     */
    private lateinit var uid: String

    /**
     * Guest sockets are disconnected first, then closeApp shuts the app and its room service down.
     */
    @After
    fun end() { sockets.forEach { it.disconnect() }; closeApp() }

    /**
     * Runs f with the store as receiver while holding the store's monitor, so the test's reads and
     * writes don't interleave with other code that locks the same store.
     */
    private fun <T> store(f: Store.() -> T) = synchronized(server.store) { server.store.f() }
    /**
     * Looked up again on every access; the !! throws if no room is stored under uid yet.
     */
    private val room get() = store { rooms[uid]!! }

    /** Signs [login] in through the screens, gives them a room on the server and enters it with Home's my-room button. */
    private fun ownRoom(login: String, type: String? = null): FragmentActivity {
        val home = signInById(login, "secret1")
        // The room is made directly in the store for the user with this login; when type is given,
        // setType applies it before the app enters, which is how j36 and j37 start in a game room.
        uid = store { newRoom(users.values.first { it.login == login }, "Room $login").also { r -> type?.let { setType(r, it) } }.uid }
        // The user now owns a room, so the button enters it instead of opening the create screen
        // that j15 in the entry tests gets.
        home.findViewById<View>(R.id.tv_my_room).performClick()
        // The room screen counts as ready only once it shows this uid and RoomService holds at
        // least one chair.
        return (next(home) as FragmentActivity).also { r ->
            waitUntil { r.findViewById<TextView>(R.id.tv_room_uid).text == uid && RoomService.chairsLiveData.value?.isNotEmpty() == true }
        }
    }

    /** A second member, on the server and in the room through a socket.io client of their own. */
    private fun guest(name: String) = member(name, room).also { sockets += it.second }

    /** [to] comes back to the front as the system brings it once the screens above it finished. */
    private fun back(to: Activity) {
        // Screens that are finishing are driven through pause, stop and destroy by hand and
        // dropped from screens, since these activity controllers only advance when told to.
        for (c in screens.toList()) if (c.get().isFinishing) { c.pause().stop().destroy(); screens -= c }
        // first throws if to is no longer tracked, for example when it was finishing too; the idle
        // lets its resume work run.
        screens.first { it.get() === to }.restart().resume(); idle()
    }

    /**
     * idle after the click lets posted work and the resulting UI updates run before the test looks
     * at the screen.
     */
    private fun click(v: View) { v.performClick(); idle() }
    private fun click(a: Activity, id: Int) = click(a.findViewById<View>(id))
    /**
     * Finds the dialog fragment whose tag is its class name; the cast and !! fail when no such
     * sheet is showing.
     */
    private fun <T : DialogFragment> sheet(a: FragmentActivity, cls: Class<T>): View =
        cls.cast(a.supportFragmentManager.findFragmentByTag(cls.name))!!.requireView()
    /**
     * The first click must leave the more sheet showing so that sheet can find it and item can be
     * tapped in it.
     */
    private fun more(r: FragmentActivity, item: Int) { click(r, R.id.iv_room_more); click(sheet(r, FragmentRoomMore::class.java).findViewById<View>(item)) }
    /**
     * Pre-order walk: root first, then each child's subtree in child order; hidden views are
     * visited too, so match alone decides what is kept.
     */
    private fun views(root: View, match: (View) -> Boolean): List<View> =
        listOf(root).filter(match) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), match) } } ?: emptyList())
    /**
     * Matches only the whole text, so a search for "Hi" does not match "Hi there".
     */
    private fun texts(root: View, t: String) = views(root) { (it as? TextView)?.text?.toString() == t }
    /**
     * Content of the most recent popup window the app opened, such as the game price or report
     * menus.
     */
    private fun popup() = shadowOf(app).latestPopupWindow.contentView

    /** The row of the innermost list under [root] that shows [text]. */
    private fun row(root: View, text: String): View {
        // Lists fill in after server replies, so it first waits until the text shows up anywhere
        // under root.
        waitUntil { texts(root, text).isNotEmpty() }
        // In pre-order a nested list comes after the list holding it, so the last match is the
        // innermost list showing the text.
        val rv = views(root) { it is RecyclerView && texts(it, text).isNotEmpty() }.last() as RecyclerView
        // Returns the list's direct child, the whole row, so buttons in it can be found by id.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it, text).isNotEmpty() }
    }

    @Test
    fun j29KarizmaCounterOnAndOff() {
        val r = ownRoom("1529")
        // The guest's own socket seats them on chair 1, so one chair is occupied and can carry a
        // counter.
        val (id, s) = guest("Kara")
        s.emit("one-to-room:fill-chair", JSONObject().put("room", uid).put("chair_number", 1))
        // The app has the seat once RoomService's chairs carry the guest's id as a string.
        waitUntil { RoomService.chairsLiveData.value?.any { it.user_id == id.toString() } == true }
        // Counts only karizma views under the chairs frame that are actually shown; hidden ones
        // are ignored.
        fun counters() = views(r.findViewById(R.id.frame_chairs)) { it.id == R.id.karizma && it.isShown }
        assertEquals(0, counters().size)
        // Toggles twice, on and then off, and each time waits for the server flag and the app's
        // room state to agree; with one occupied chair that gives 1 counter when open and 0 when
        // closed.
        for (open in listOf(true, false)) {
            more(r, R.id.tv_karizma)
            waitUntil { store { room.karizmaOpen } == open && RoomService.currentRoomLiveData.value?.isKarizmaOpen == open }
            assertEquals(if (open) 1 else 0, counters().size)
            // the chair's counter opens who gave to that chair
            if (open) click(counters()[0]).also { sheet(r, ChairContributersBottomSheet::class.java) }
        }
    }

    /** The member's profile card, opened from the room's member list. */
    private fun profileCard(r: FragmentActivity, name: String): View {
        click(r, R.id.tv_number_participants)
        click(row(sheet(r, BottomSheetFragmentUsersInRoom::class.java), name))
        // The card fills in after the click, so it waits until its username field shows name
        // before returning it.
        return sheet(r, UserInRoomFragment::class.java).also { card -> waitUntil { card.findViewById<TextView>(R.id.tv_username).text == name } }
    }

    /** Opens the room settings, then the list behind [id] there, and removes [name] from it. */
    private fun removeInSettings(r: Activity, id: Int, name: String, gone: () -> Boolean) {
        click(r, R.id.iv_settings)
        // Settings opens as a new activity, and next returns it.
        val settings = next(r)
        click(settings, id)
        // The chosen list opens as yet another activity, and its decor view is searched for the
        // row.
        val list = next(settings).window.decorView
        click(row(list, name).findViewById(R.id.btn_remove))
        // gone checks the server side, and the text check makes sure the row has also left the
        // screen.
        waitUntil { gone() && texts(list, name).isEmpty() }
    }

    @Test
    fun j32MakeAndRemoveRoomAdmins() {
        val r = ownRoom("1532")
        val (id, _) = guest("Ada")
        val card = profileCard(r, "Ada")
        // The set-admin action may show up later than the card itself, so the test waits for it.
        waitUntil { card.findViewById<View>(R.id.tv_set_admin).isShown }
        click(card.findViewById<View>(R.id.tv_set_admin))
        // Both the store's supervisors and the app's subAdmins, which reach it through the socket,
        // must hold the guest's id.
        waitUntil { store { id in room.supervisors } && RoomService.currentRoomLiveData.value?.subAdmins?.contains(id) == true }
        // The owner then takes the admin rights back through the settings' admins list.
        removeInSettings(r, R.id.tv_admins, "Ada") { store { room.supervisors.isEmpty() } }
    }

    @Test
    fun j33BanFromTheRoomAndUnban() {
        val r = ownRoom("1533")
        val (id, s) = guest("Ben")
        var left = false
        // The guest's socket must hear a left event carrying its own id as a string, which shows
        // the ban also put them out of the room.
        s.on("one-to-room:left") { left = it[0] == id.toString() }
        click(profileCard(r, "Ben").findViewById<View>(R.id.tv_block))
        // A ban both adds the guest to bans and removes them from members.
        waitUntil { store { id in room.bans && id !in room.members } && left }
        removeInSettings(r, R.id.tv_black_list, "Ben") { store { room.bans.isEmpty() } }
    }

    @Test
    fun j34EditRoomSettings() {
        val r = ownRoom("1534")
        // Each call opens a fresh settings activity from the room screen.
        fun settings() = r.also { click(it, R.id.iv_settings) }.let { next(it) as FragmentActivity }
        // Settings finishes itself after a saved change; back then destroys it and brings the room
        // screen to the front again.
        fun done(s: Activity, what: () -> Boolean) { waitUntil { what() && s.isFinishing }; back(r) }
        var s = settings()
        click(s, R.id.tv_room_name)
        val dialog = ShadowDialog.getLatestDialog()
        val name = dialog.findViewById<EditText>(R.id.edt_room_name)
        name.setText("")
        click(dialog.findViewById<View>(R.id.btn_update))
        // An empty name is refused with this error on the field, and the dialog stays open for the
        // second try.
        assertEquals("The name is required", name.error)
        name.setText("Renamed")
        click(dialog.findViewById<View>(R.id.btn_update))
        done(s) { store { room.name } == "Renamed" }
        waitUntil { r.findViewById<TextView>(R.id.tv_room_name).text == "Renamed" }

        s = settings()
        // Closing the room opens the password sheet, and the confirmed 4-digit password is saved
        // together with the locked flag.
        click(s, R.id.sw_close_room)
        val pw = sheet(s, DialogRoomPassword::class.java)
        pw.findViewById<TextView>(R.id.edt_password).text = "1234"
        click(pw.findViewById<View>(R.id.button_confirm))
        done(s) { store { room.locked && room.password == "1234" } }

        s = settings()
        // Turning chat off sets messaging to false on the server, and the room's input then shows
        // the chat-disabled text.
        click(s, R.id.sw_close_chat)
        done(s) { store { !room.messaging } }
        waitUntil { r.findViewById<TextView>(R.id.tv_write_message).text == r.getString(R.string.chat_disabled) }

        s = settings()
        // Topic, background and image change in one settings session; only the image is followed
        // by done, so settings is expected to finish after the crop.
        click(s, R.id.tv_topic)
        val topics = sheet(s, RoomTopicsDialog::class.java)
        waitUntil { texts(topics, "Music").isNotEmpty() }
        click(texts(topics, "Music").first())
        // Music is expected to be subject id 2 on the server.
        waitUntil { store { room.subjectId } == 2 }
        click(s, R.id.tv_room_bk)
        val themes = sheet(s, FragmentRoomBackgrounds::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { themes.childCount > 1 }
        // The second theme in the list is expected to be theme id 2.
        click(themes.getChildAt(1))
        waitUntil { store { room.themeId } == 2 }
        click(s, R.id.iv_room_image)
        click(sheet(s, ImagePickerDialog::class.java).findViewById<View>(R.id.cameraTv))
        // The camera intent the picker started is answered with an 8x8 bitmap in the data extra,
        // as a camera returning a thumbnail would; idle lets the result reach the picker.
        shadowOf(s).receiveResult(shadowOf(s).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        idle()
        // The crop sends the image, and done waits until the store holds one.
        click(sheet(s, ImageCroppperDialog::class.java).findViewById<View>(R.id.btn_crop))
        done(s) { store { room.image } != null }
    }

    @Test
    fun j35ChairLayoutThenGameRoom() {
        val r = ownRoom("1535")
        click(r, R.id.iv_room_type)
        val sheet = sheet(r, RoomTypeBottomSheet::class.java)
        val types = sheet.findViewById<RecyclerView>(R.id.chairNumberRecycler)
        // Scrolling makes position 9 lay out, so it has a view holder; the !! fails if it does
        // not.
        types.scrollToPosition(9); idle()
        // Position 9 is the ten-chair layout, checked below as type default10 with
        // FragmentChairs10 shown.
        click(types.findViewHolderForAdapterPosition(9)!!.itemView)
        val backgrounds = sheet.findViewById<RecyclerView>(R.id.bkRecycler)
        waitUntil { backgrounds.childCount > 0 }
        click(backgrounds.getChildAt(0))
        click(sheet.findViewById<View>(R.id.btn_roomType))
        waitUntil { store { room.type } == "default10" && r.supportFragmentManager.findFragmentByTag("chairs") is FragmentChairs10 }
        click(r, R.id.iv_room_type)
        val games = sheet(r, RoomTypeBottomSheet::class.java)
        // The second round picks the ludo game, after which the game container holds a single
        // child.
        click(games.findViewById<View>(R.id.ludo))
        click(games.findViewById<View>(R.id.btn_roomType))
        waitUntil { store { room.type } == "ludo" && r.findViewById<ViewGroup>(R.id.game_containers).childCount == 1 }
    }

    @Test
    fun j36GameRoomEntryPrice() {
        val r = ownRoom("1536", "ludo")
        idle(9)
        click(r, R.id.gamePriceController)
        click(popup().findViewById<View>(R.id.priceTwo))
        // priceTwo is expected to set 5000 on the server, and the room shows it as plain text.
        waitUntil { store { room.gamePrice } == 5000 }
        assertEquals("5000", r.findViewById<TextView>(R.id.GAmePrice).text.toString())
    }

    @Test
    fun j37GameThroughTheGameSdkStandIn() {
        val r = ownRoom("1537", "uno")
        val game = r.findViewById<ViewGroup>(R.id.game_containers)
        // The uno room puts a single view into the game container, and it must be shown.
        waitUntil { game.childCount == 1 }
        assertEquals("Game 1472142559912517633 is not available", (game.getChildAt(0) as TextView).text)
        assertTrue(game.getChildAt(0).isShown)
        // 10000 diamonds against no entry price: the game's join button stays
        assertEquals(false, (r as RoomActivity).gameConfig.ui.join_btn.hide)
    }

    /** The device's audio files, as MediaStore gives them: one track. */
    class AudioFiles : ContentProvider() {
        /**
         * Answers every query with one row in the columns the app reads; _data points at a new
         * empty temp .mp3, a fresh file for each query.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("title", "artist", "duration", "_data")).apply {
                addRow(arrayOf("Song", "Band", "1000", File.createTempFile("song", ".mp3").path))
            }
        override fun onCreate() = true
        override fun getType(u: Uri) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun j40MusicFromLocalAudioFiles() {
        // Registered under the media authority, so the app's MediaStore queries reach AudioFiles.
        Robolectric.setupContentProvider(AudioFiles::class.java, "media")
        // Both permissions are granted so reading audio is allowed on older and newer API levels
        // alike.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        val r = ownRoom("1540")
        more(r, R.id.tv_music)
        val saved = next(r)
        click(saved, R.id.tv_load)
        val adding = next(saved)
        // The adding screen lists exactly the one track the provider returns.
        assertEquals(1, adding.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        // The track is added, the adding screen closed, the track played from the saved list, and
        // then the room screen is back in front.
        click(row(adding.window.decorView, "Song").findViewById(R.id.btn_add))
        click(adding, R.id.back)
        back(saved)
        click(row(saved.window.decorView, "Song").findViewById(R.id.rootView))
        back(r)
        // The played track is the first one saved, id 1, and the room's music player icon shows.
        assertEquals(1, AgoraPlayerServices.currentMusicId)
        assertTrue(r.findViewById<View>(R.id.iv_music_player).isShown)
    }

    @Test
    fun j41EffectsDisplaySettings() {
        val r = ownRoom("1541")
        // a member's chair plays the frame of their level
        guest("Gus").second.emit("one-to-room:fill-chair", JSONObject().put("room", uid).put("chair_number", 2))
        waitUntil { r.findViewById<View>(R.id.chair2).findViewById<View>(R.id.svga_user_frame).isShown }
        more(r, R.id.effectController)
        // The effects dialog may sit inside another fragment, so top-level fragments and their
        // children are both searched.
        val gifts = r.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .first { it is EffectsControllerdialog }.requireView().findViewById<CompoundButton>(R.id.giftsEffect)
        assertTrue(gifts.isChecked)
        click(gifts)
        assertEquals(true, SharedHelper.getBoolean(app, SharedHelper.GIFTEFFECT))
    }

    @Test
    fun j42PrivateInboxInTheRoom() {
        val r = ownRoom("1542")
        val (id, s) = guest("Gil")
        // The conversation is put straight into the store, between the guest and the signed-in
        // user, whose id comes from SharedHelper.
        val conv = store { Conv("c42", id, SharedHelper.getInt(app, SharedHelper.ID)!!).also { convs[it.uid] = it }.uid }
        val got = mutableListOf<String>()
        // The guest's socket collects the value of every message-sent event, its own message
        // included.
        s.on("one-to-one:message-sent") { got += (it[0] as JSONObject).getString("value") }
        s.emit("one-to-one:message-send", JSONObject().put("conversation", conv).put("type", "text").put("value", "Hi"))
        // idle(2) lets the guest's message reach the app before the inbox opens.
        idle(2)
        more(r, R.id.tv_messages)
        val chat = sheet(r, ChatInRoomFragment::class.java)
        // Opening the guest's conversation must show their "Hi" before the reply is sent.
        click(row(chat, "Gil"))
        row(chat, "Hi")
        chat.findViewById<TextView>(R.id.edt_message).text = "Hello"
        click(chat.findViewById<View>(R.id.iv_send))
        // Order matters: the guest's own "Hi" comes first, then the owner's "Hello".
        waitUntil { got == listOf("Hi", "Hello") }
    }

    @Test
    fun j43ReportRoomAndOverlayEventPage() {
        val r = ownRoom("1543")
        click(r, R.id.report_room)
        // Blocking from the report popup shows the add-to-blacklist toast.
        click(popup().findViewById<View>(R.id.block))
        assertEquals(r.getString(R.string.add_black_list), ShadowToast.getTextOfLatestToast())
        click(popup().findViewById<View>(R.id.reportRoom))
        val report = next(r)
        report.findViewById<TextView>(R.id.edt_message).text = "Spam"
        // No idle here: the chooser is read straight from the report screen's started activities.
        report.findViewById<View>(R.id.btn_send).performClick()
        // peek reads the chooser without taking it, so the next line can still take it and check
        // its action.
        assertEquals("User ${SharedHelper.getInt(app, SharedHelper.ID)} in room $uid: Spam",
            shadowOf(report).peekNextStartedActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(report).nextStartedActivity.action)
        click(r, R.id.openOverlay)
        assertTrue(r.findViewById<View>(R.id.overlay_frame).isShown)
        // The overlay page gets the session token without its Bearer prefix, plus the user's id in
        // its query.
        val sk = SharedHelper.getString(app, SharedHelper.TOKEN).removePrefix("Bearer ")
        assertEquals("https://events.example/event/tiktok-live?sk=$sk&qwerty=${SharedHelper.getInt(app, SharedHelper.ID)}",
            shadowOf(r.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
