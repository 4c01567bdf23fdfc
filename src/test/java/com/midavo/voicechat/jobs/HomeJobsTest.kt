/*
 * Drives the home and discovery screens end to end under Robolectric, against one stub backend
 * started for the whole class and seeded once with a player, the player's ludo room and a gift the
 * player sent. Each test signs in as its own account. It then finds and taps views by their shown
 * text, waiting with waitUntil for results to render. It asserts on shown texts, list sizes, the
 * joined room or the URL a web view loaded. Changes to the shared store are made while holding the
 * store's lock.
 */
package com.midavo.voicechat.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.midavo.voicechat.R
import com.midavo.voicechat.next
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.signInById
import com.midavo.voicechat.startBackend
import com.midavo.voicechat.stopBackend
import com.midavo.voicechat.stubserver.StubServer
import com.midavo.voicechat.ui.activity.room.RoomActivity
import com.midavo.voicechat.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home and discovery (J7-J13, J45), each from the launcher and signed in by id. The server holds,
 * besides its seeded host and fixed room "Lobby", a player from Saudi Arabia with a ludo room
 * "Ludo table" on the topic Games, who sent the host 3 roses (30 diamonds) today.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class HomeJobsTest {

    /**
     * These are static, so the server and the seeded room uid are set once before any test and
     * shared by all tests in the class.
     */
    companion object {
        private lateinit var server: StubServer
        private lateinit var table: String

        @BeforeClass @JvmStatic
        fun start() {
            server = startBackend()
            // The store is locked while seeding because the running server may read it from its
            // own threads.
            with(server.store) {
                synchronized(this) {
                    // The player's country id differs from the one j10 restores for the host,
                    // which gives discovery a second country.
                    val player = newUser("Player").apply { countryId = 2 }
                    // Keeps the room's uid so j8 can check that quick join entered this room.
                    table = newRoom(player, "Ludo table").apply { setType(this, "ludo"); subjectId = 3 }.uid
                    // Per the class note, this gift puts the player at the top of the senders
                    // ranking with 30 diamonds. decos[1]!! fails setup if that decoration is
                    // missing.
                    give(player, decos[1]!!, listOf(users.values.first()), 3, rooms.values.first())
                }
            }
        }

        @AfterClass @JvmStatic
        fun stop() = stopBackend(server)
    }

    /**
     * Collects the text of every shown TextView below this view, depth first in child order. A
     * hidden view drops its whole subtree, and views that are neither groups nor TextViews add
     * nothing.
     */
    private fun View.texts(): List<String> = if (!isShown) emptyList() else if (this is ViewGroup)
        (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    /** The texts the home screen shows above its bottom bar and the current room's overlay. */
    private fun Activity.texts() = findViewById<View>(R.id.nav_host_fragment_activity_home).texts()

    /** Taps the shown text [text] in [this], through its nearest ancestor that takes taps. */
    private fun View.tap(text: String) {
        // Depth-first search for the first shown non-group view whose whole text equals text
        // exactly.
        fun find(v: View): View? = if (!v.isShown) null else if (v is ViewGroup)
            (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else v.takeIf { (it as? TextView)?.text?.toString() == text }
        var v: View = find(this) ?: error("no \"$text\" shown")
        // Climbs to the nearest clickable ancestor, since a label inside a row or tab is often not
        // clickable itself. If there is none, the cast fails once the climb reaches the decor
        // view's parent, which is not a View.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    /**
     * Searches the activity's whole window, so a text shown twice is matched at its first
     * occurrence. Tests therefore scope the search to a container where the same label appears
     * elsewhere.
     */
    private fun Activity.tap(text: String) = window.decorView.tap(text)

    /** Opens the Discover tab once the home screen shows it. */
    private fun Activity.openDiscover() {
        // Waits for the tab label by id first, because tap searches only once and fails at once
        // when the text is not shown.
        waitUntil { findViewById<View>(R.id.tv_discover)?.isShown == true }
        tap("Discover")
    }

    @Test
    fun j7HomeListsShowBannersTopSendersFixedAndTrendingRoomsThenFollowing() {
        val home = signInById("7007", "secret7")
        // Lobby is expected twice, in the fixed rooms and in trending, and the player's ludo room
        // once. waitUntil polls until the lists have loaded.
        waitUntil { home.texts().count { it == "Lobby" } == 2 && "Ludo table" in home.texts() }
        // One banner page and one top-sender row. childCount counts the rows laid out in the
        // RecyclerView, here the single seeded sender.
        assertEquals(1, home.findViewById<ViewPager2>(R.id.viewPager2).adapter!!.itemCount)
        assertEquals(1, home.findViewById<RecyclerView>(R.id.RvArrangers).childCount)
        // Makes this account follow user id 1 directly in the store, under its lock. The Following
        // list fetched after the tap is then expected to drop the ludo room and still show Lobby
        // twice.
        synchronized(server.store) { server.store.follows += server.store.users.values.first { it.login == "7007" }.id to 1 }
        home.tap("Following")
        waitUntil { "Ludo table" !in home.texts() }
        assertEquals(2, home.texts().count { it == "Lobby" })
    }

    @Test
    fun j8QuickJoinAGameRoom() {
        val home = signInById("7008", "secret8")
        // Quick join is the ludo shortcut. It is expected to open RoomActivity in the room seeded
        // in setup, read back from RoomService's current room.
        waitUntil { home.findViewById<View>(R.id.ludo)?.isShown == true }
        home.findViewById<View>(R.id.ludo).performClick()
        assertEquals(RoomActivity::class.java, next(home).javaClass)
        assertEquals(table, RoomService.currentRoomLiveData.value?.uid)
    }

    @Test
    fun j9DiscoverRoomsByTopicWithTheFeaturedCountries() {
        val home = signInById("7009", "secret9")
        home.openDiscover()
        // The default topic is expected to list the featured countries and Lobby, but not Morocco
        // or the ludo room.
        waitUntil { home.texts().containsAll(listOf("Egypt", "Saudi Arabia", "Lobby", "Music")) }
        assertEquals(listOf(false, false), listOf("Morocco", "Ludo table").map { it in home.texts() })
        // The tap is scoped to the topic tabs because the label Games also appears on the home
        // screen's own games entry.
        home.findViewById<View>(R.id.tab_layout).tap("Games")
        waitUntil { "Ludo table" in home.texts() && "Lobby" !in home.texts() }
        // a topic with no rooms shows none of the last topic's
        home.findViewById<View>(R.id.tab_layout).tap("Friends")
        // Waits for the empty-state view, then checks that the ludo room from the Games topic is
        // no longer listed.
        waitUntil { home.findViewById<View>(R.id.txtt_empty).isShown }
        assertEquals(false, "Ludo table" in home.texts())
    }

    @Test
    fun j10RoomsOfOneCountry() {
        val home = signInById("7010", "secret10")
        home.openDiscover()
        waitUntil { "Saudi Arabia" in home.texts() }
        // Opens that country's room list. Its title is the country name, and it lists only that
        // country's rooms.
        home.tap("Saudi Arabia")
        waitUntil { "Ludo table" in home.texts() }
        assertEquals("Saudi Arabia", home.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(false, "Lobby" in home.texts())
        // a second country, with no rooms, shows none of the first one's
        home.findViewById<View>(R.id.iv_back).performClick()
        // The host account is looked up by its login.
        val host = server.store.users.values.first { it.login == "host" }
        // Clearing the host's country leaves the second country without rooms. The finally block
        // restores id 1 because the server and its store are shared by every test in the class.
        synchronized(server.store) { host.countryId = null }
        try {
            home.openDiscover()
            waitUntil { "Egypt" in home.texts() }
            home.tap("Egypt")
            waitUntil { home.findViewById<View>(R.id.txt_empty)?.isShown == true }
            assertEquals(false, "Ludo table" in home.texts())
        } finally {
            synchronized(server.store) { host.countryId = 1 }
        }
    }

    @Test
    fun j11SearchUsersAndAnEmptyQuery() {
        val home = signInById("7011", "secret11")
        waitUntil { home.findViewById<View>(R.id.iv_search)?.isShown == true }
        home.tap("Search")
        waitUntil { home.findViewById<View>(R.id.edt_search)?.isShown == true }
        val field = home.findViewById<EditText>(R.id.edt_search)
        // Submits an empty query through the keyboard's search action, which is expected to show
        // the error in the message card.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { home.findViewById<View>(R.id.card_message).isShown }
        assertEquals("query is required", home.findViewById<TextView>(R.id.message).text)
        // Submits the same field with a query, and the result is looked for only inside the result
        // list.
        field.setText("host")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { "Host" in home.findViewById<View>(R.id.recyclerView_search_result).texts() }
    }

    @Test
    fun j12RankingsOfSendersAndRooms() {
        val home = signInById("7012", "secret12")
        waitUntil { home.findViewById<View>(R.id.iv_top_members)?.isShown == true }
        home.tap("Top")
        // The top sender is the seeded player, and 30 diamonds comes from the three gifts given in
        // setup.
        waitUntil { home.findViewById<TextView>(R.id.txt_contribute1_name)?.text == "Player" }
        assertEquals("30", home.findViewById<TextView>(R.id.txt_contribute1_diamonds).text)
        // Tab taps are scoped to the tab strip so the labels are not matched elsewhere on screen.
        home.findViewById<View>(R.id.tabs).tap("Rooms")
        waitUntil { home.texts().contains("Lobby") }
        home.findViewById<View>(R.id.tabs).tap("Receivers")
        waitUntil { "Host" in home.texts() }
    }

    @Test
    fun j13OpenTheHomeBanner() {
        val home = signInById("7013", "secret13")
        // Waits until the banner adapter has items. ViewPager2's first child is its internal
        // RecyclerView, whose first child is the first banner page.
        waitUntil { (home.findViewById<ViewPager2>(R.id.viewPager2)?.adapter?.itemCount ?: 0) > 0 }
        (home.findViewById<ViewPager2>(R.id.viewPager2).getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        // next returns the activity the tap started, which is expected to hold the web view. The
        // expected URL is the stub server's base URL followed by welcome.
        val web = next(home)
        assertEquals(server.url + "welcome", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun j45WebGamesList() {
        val home = signInById("7045", "secret45")
        waitUntil { home.findViewById<View>(R.id.tv_games)?.isShown == true }
        // Games opens the web games list. Tapping Ludo is expected to load ludo, exactly as given,
        // into the started activity's web view.
        home.tap("Games")
        waitUntil { "Ludo" in home.texts() }
        home.tap("Ludo")
        assertEquals("ludo", shadowOf(next(home).findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
