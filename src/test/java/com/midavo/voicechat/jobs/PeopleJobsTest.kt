/*
 * Covers chat, inbox, profiles, follows, moments and the block list end to end under Robolectric,
 * against one stub backend shared by the class. Each test signs in as its own account and seeds
 * users, follows, conversations or posts straight into the store through db, which holds the
 * store's lock. It then drives the screens by id or by shown text and checks both the screen and
 * the store. For chat, a second socket.io client connects as another user, so messages travel both
 * ways through the server between it and the app.
 */
package com.midavo.voicechat.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.midavo.voicechat.R
import com.midavo.voicechat.next
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.signInById
import com.midavo.voicechat.startBackend
import com.midavo.voicechat.stopBackend
import com.midavo.voicechat.stubserver.Conv
import com.midavo.voicechat.stubserver.Post
import com.midavo.voicechat.stubserver.Store
import com.midavo.voicechat.stubserver.StubServer
import com.midavo.voicechat.stubserver.U
import com.midavo.voicechat.waitUntil
import io.socket.client.IO
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/** J46-J54: chat, inbox, profiles, follows, moments and the block list, from the launcher on. */
@RunWith(RobolectricTestRunner::class)
class PeopleJobsTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = startBackend() }

        @AfterClass @JvmStatic
        fun stop() = stopBackend(server)
    }

    /**
     * Runs f against the store while holding its monitor and returns f's result. Java monitors are
     * reentrant, so a db block may call user or other db helpers inside itself, as j50 does.
     */
    private fun <T> db(f: Store.() -> T): T = synchronized(server.store) { server.store.f() }
    /**
     * Finds the account that sign-in created, by its login. first throws if there is no such
     * account.
     */
    private fun me(id: String): U = db { users.values.first { it.login == id } }
    /**
     * Creates a fresh user with the given bio and country id 1, under the lock.
     */
    private fun user(name: String, bio: String? = null) = db { newUser(name).also { it.bio = bio; it.countryId = 1 } }
    /**
     * A lazy pre-order walk over this view and all its descendants.
     */
    private fun View.all(): Sequence<View> = sequence {
        yield(this@all)
        if (this@all is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).all())
    }
    /**
     * Returns the first shown TextView with exactly this text. EditText is a TextView subclass and
     * is skipped, so text typed into a field does not count as shown.
     */
    private fun View.text(t: String) = all().firstOrNull { it is TextView && it !is EditText && it.isShown && it.text.toString() == t }
    private fun Activity.text(t: String) = window.decorView.text(t)
    private fun Activity.shows(t: String) = text(t) != null
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, t: String) = findViewById<EditText>(id).setText(t)
    private fun Activity.textOf(id: Int) = findViewById<TextView>(id)?.text?.toString()
    /** The list row that shows [t]. */
    private fun View.rowOf(t: String): View {
        // The !! fails at once if the text is not shown, so call this only after a wait.
        var v = text(t)!!
        // Climbs until the parent is a RecyclerView, so the result is the list's row item, whose
        // clicks and child buttons belong to that row.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** The profile tab, then one of its counters' lists ([tab]: followers, following or friends). */
    private fun Activity.connections(tab: Int) {
        // Opens the profile tab, waits for the chosen counter to appear, and opens its list.
        click(R.id.tv_profile)
        waitUntil { findViewById<View>(tab)?.isShown == true }
        click(tab)
    }

    /** A socket.io client signed in as [u], as another member's app would be. */
    private fun socketOf(u: U) = IO.socket(server.url, IO.Options().apply { query = "user_id=${u.id}"; transports = arrayOf("websocket") })

    @Test
    fun j46ChatOneToOne() {
        val home = signInById("4600", "secret1")
        val me = me("4600")
        // Following this new user gives the profile's Following list a row to open.
        val rana = user("Rana")
        db { follows += me.id to rana.id }
        // The app's own socket must be up before messages are sent or expected back.
        waitUntil { RoomService.isSocketConnected == true }
        // A CopyOnWriteArrayList is used because socket.io calls listeners on its own thread while
        // the test thread polls the list.
        val ranaGot = CopyOnWriteArrayList<JSONObject>()
        val sock = socketOf(rana)
        // The listener is attached before connect so that no delivery can be missed.
        sock.on("one-to-one:message-sent") { ranaGot += it[0] as JSONObject }
        sock.connect()
        try {
            home.connections(R.id.tv_following_txt)
            waitUntil { home.shows("Rana") }
            home.window.decorView.rowOf("Rana").performClick()
            val profile = next(home)
            waitUntil { profile.findViewById<View>(R.id.btn_chat).isShown }
            profile.click(R.id.btn_chat)
            val chat = next(profile)
            waitUntil { chat.textOf(R.id.tv_name) == "Rana" }
            chat.type(R.id.edt_message, "Hello Rana")
            chat.click(R.id.iv_send)
            // Waits both for delivery to the other client and for the message to show in the app's
            // chat.
            waitUntil { ranaGot.isNotEmpty() && chat.shows("Hello Rana") }
            // single also checks that there was exactly one delivery.
            assertEquals("Hello Rana", ranaGot.single().getString("value"))
            // The server is expected to have created the conversation with the recipient in its b
            // field, holding just the one sent message.
            val conv = db { convs.values.single { it.b == rana.id } }
            assertEquals(listOf("Hello Rana"), db { conv.messages.map { it.value } })
            // The other client replies into the same conversation uid, and the reply is expected
            // in the open chat.
            sock.emit("one-to-one:message-send", JSONObject(mapOf("conversation" to conv.uid, "type" to "text", "value" to "Hi back")))
            waitUntil { chat.shows("Hi back") }
        } finally {
            // Closing in finally stops the extra client even when an assertion fails.
            sock.close()
        }
    }

    @Test
    fun j47Inbox() {
        val home = signInById("4700", "secret1")
        val me = me("4700")
        val rana = user("Rana")
        val sami = user("Sami")
        // A conversation between the other user and this account, stored directly so the inbox has
        // a row to update.
        val conv = Conv("c4700", rana.id, me.id)
        // Also seeds a follower this account does not follow back, for the requests list, and one
        // system notice.
        db { convs[conv.uid] = conv; follows += sami.id to me.id; notify(me.id, "Welcome", "Glad you are here") }
        waitUntil { RoomService.isSocketConnected == true }
        // connect returns the same socket, so sock is both created and connected here.
        val sock = socketOf(rana).connect()
        try {
            // Both sockets must be connected before emitting, or the message could be sent before
            // the server knows either side.
            waitUntil { sock.connected() && RoomService.isSocketConnected == true }
            sock.emit("one-to-one:message-send", JSONObject(mapOf("conversation" to conv.uid, "type" to "text", "value" to "Are you there?")))
            home.click(R.id.tv_inbox)
            // The inbox is expected to show the new last message and an avatar.
            waitUntil { home.shows("Are you there?") && home.findViewById<View>(R.id.iv_user1).isShown }
            assertTrue(home.shows("Rana"))
            home.click(R.id.view_request)
            waitUntil { home.shows("Sami") }
            // Following back from the requests list is expected to remove the row and record the
            // follow in the store.
            home.window.decorView.rowOf("Sami").findViewById<View>(R.id.btn_follow).performClick()
            waitUntil { !home.shows("Sami") }
            assertTrue(db { (me.id to sami.id) in follows })
            // Goes back to the inbox, then into the system messages.
            home.click(R.id.back)
            waitUntil { home.findViewById<View>(R.id.view_system_messages)?.isShown == true }
            home.click(R.id.view_system_messages)
            waitUntil { home.shows("Welcome") }
            assertTrue(home.shows("Glad you are here"))
            // a notice with no link offers no "View more"
            assertFalse(home.window.decorView.rowOf("Welcome").findViewById<View>(R.id.txt_view_more).isShown)
        } finally {
            sock.close()
        }
    }

    @Test
    fun j48OwnProfile() {
        val home = signInById("4800", "secret1")
        val me = me("4800")
        val rana = user("Rana")
        val sami = user("Sami")
        // Worked counts: one other user is a mutual follow and the other only follows this
        // account. Followers therefore read 2, following 1 and friends 1.
        db { follows += listOf(me.id to rana.id, rana.id to me.id, sami.id to me.id) }
        home.click(R.id.tv_profile)
        waitUntil { home.textOf(R.id.tv_followers) == "2" }
        assertEquals(me.uid, home.textOf(R.id.tv_uid))
        assertEquals("1", home.textOf(R.id.tv_friends))
        assertEquals("1", home.textOf(R.id.tv_following))
        assertTrue(home.findViewById<View>(R.id.linear_check_name).isShown)
    }

    @Test
    fun j49EditNameAndBio() {
        val home = signInById("4900", "secret1")
        home.click(R.id.tv_profile)
        waitUntil { home.findViewById<View>(R.id.editProfile)?.isShown == true }
        home.click(R.id.editProfile)
        waitUntil { home.findViewById<View>(R.id.rel_name) != null }
        home.click(R.id.rel_name)
        waitUntil { home.findViewById<View>(R.id.edt_name) != null }
        // An empty name is rejected as soon as save is tapped, with the name-required error set on
        // the field, so no wait comes before the check.
        home.type(R.id.edt_name, "")
        home.click(R.id.btn_save)
        assertEquals(home.getString(R.string.name_is_required), home.findViewById<EditText>(R.id.edt_name).error)
        home.type(R.id.edt_name, "Nour")
        home.click(R.id.btn_save)
        // Saving returns to the edit-profile screen that holds rel_name.
        waitUntil { home.findViewById<View>(R.id.rel_name) != null }
        home.click(R.id.txt_about_me)
        waitUntil { home.findViewById<View>(R.id.edt_bio) != null }
        home.type(R.id.edt_bio, "Hello there")
        home.click(R.id.btn_save)
        waitUntil { home.findViewById<View>(R.id.rel_name) != null }
        // Both the store and the profile screen are expected to show the new name and bio.
        assertEquals("Nour", me("4900").name)
        assertEquals("Hello there", me("4900").bio)
        assertEquals("Nour", home.textOf(R.id.txt_name))
        assertEquals("Hello there", home.textOf(R.id.txt_about_me))
    }

    @Test
    fun j50ViewAUsersProfile() {
        val home = signInById("5000", "secret1")
        val me = me("5000")
        val rana = user("Rana", "Singer")
        // Two users follow the viewed user: this account, and a new one created inside the same
        // locked block. Its follower count therefore reads 2.
        db { follows += listOf(me.id to rana.id, user("Sami").id to rana.id) }
        home.connections(R.id.tv_following_txt)
        waitUntil { home.shows("Rana") }
        home.window.decorView.rowOf("Rana").performClick()
        val profile = next(home)
        waitUntil { profile.textOf(R.id.tv_username) == "Rana" && profile.textOf(R.id.tv_followers) == "2" }
        assertEquals(rana.uid, profile.textOf(R.id.tv_uid))
        assertEquals("Singer", profile.textOf(R.id.tv_desc))
        assertEquals("Egypt", profile.textOf(R.id.tv_country))
        // This account already follows the viewed user, so no follow button is shown.
        assertFalse(profile.findViewById<View>(R.id.btn_follow).isShown)
        assertEquals(3, profile.findViewById<TabLayout>(R.id.tabs).tabCount)
    }

    @Test
    fun j51Follow() {
        val home = signInById("5100", "secret1")
        val me = me("5100")
        val sami = user("Sami")
        // A follower that this account does not follow back, so the profile opened from the
        // Followers list offers the follow button.
        db { follows += sami.id to me.id }
        home.connections(R.id.tv_followers_txt)
        waitUntil { home.shows("Sami") }
        home.window.decorView.rowOf("Sami").performClick()
        val profile = next(home)
        waitUntil { profile.findViewById<View>(R.id.btn_follow).isShown }
        profile.click(R.id.btn_follow)
        // After following, the button hides, the chat button shows, and the store holds the new
        // follow.
        waitUntil { !profile.findViewById<View>(R.id.btn_follow).isShown }
        assertTrue(profile.findViewById<View>(R.id.btn_chat).isShown)
        assertTrue(db { (me.id to sami.id) in follows })
    }

    @Test
    fun j52ConnectionsAndUnfollow() {
        val home = signInById("5200", "secret1")
        val me = me("5200")
        val rana = user("Rana")
        val sami = user("Sami")
        val tala = user("Tala")
        // Worked lists: followers are the first two users, following is the first and the third,
        // and friends is only the first, the mutual follow. Each tab is checked for who appears
        // and who does not.
        db { follows += listOf(me.id to rana.id, rana.id to me.id, sami.id to me.id, me.id to tala.id) }
        home.connections(R.id.tv_followers_txt)
        waitUntil { home.shows("Rana") && home.shows("Sami") }
        assertFalse(home.shows("Tala"))
        (home.text(home.getString(R.string.following))!!.parent as View).performClick()
        waitUntil { home.shows("Rana") && home.shows("Tala") }
        assertFalse(home.shows("Sami"))
        (home.text(home.getString(R.string.friends))!!.parent as View).performClick()
        waitUntil { home.shows("Rana") && !home.shows("Tala") && !home.shows("Sami") }
        (home.text(home.getString(R.string.followers))!!.parent as View).performClick()
        waitUntil { home.shows("Sami") }
        // The mutual user's row button in Followers removes this account's follow of that user.
        home.window.decorView.rowOf("Rana").findViewById<View>(R.id.btn_follow).performClick()
        waitUntil { db { (me.id to rana.id) !in follows } }
    }

    @Test
    fun j53MomentsLikeAndComment() {
        val home = signInById("5300", "secret1")
        val me = me("5300")
        val rana = user("Rana")
        // Creates twenty older posts, then the post the test uses, last. Each next() supplies a
        // fresh key, and the block returns that last post.
        val post = db {
            follows += me.id to rana.id
            repeat(20) { i -> next().let { posts[it] = Post(it, rana.id, "Old song $i") } }
            next().let { Post(it, rana.id, "First song").also { p -> posts[it] = p } }
        }
        home.click(R.id.tv_posts)
        waitUntil { home.shows("First song") }
        // Tapping the favourites count likes the post. The row is looked up again each time,
        // because the list may rebind it.
        home.window.decorView.rowOf("First song").findViewById<View>(R.id.tv_number_favourites).performClick()
        waitUntil { home.window.decorView.rowOf("First song").findViewById<TextView>(R.id.tv_number_favourites).text.toString() == "1" }
        // The post's likes are expected to hold only this account.
        assertEquals(setOf(me.id), db { post.likes.toSet() })
        // Tapping the row opens the comments as a dialog, found through Robolectric's latest
        // dialog.
        home.window.decorView.rowOf("First song").performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.findViewById<EditText>(R.id.edt_comment).setText("Lovely")
        sheet.findViewById<View>(R.id.iv_send_comment).performClick()
        waitUntil { sheet.text("Lovely") != null }
        // The comment is expected to be stored with its text under body.
        assertEquals(listOf("Lovely"), db { post.comments.map { it["body"] } })
        // The friends tab's second page is added below the first.
        val list = home.window.decorView.rowOf("First song").parent as RecyclerView
        // Scrolling near the end of the loaded rows is expected to fetch the next page, bringing
        // the adapter to all 21 posts.
        list.scrollToPosition(19)
        waitUntil { list.adapter!!.itemCount == 21 }
    }

    @Test
    fun j54BlockList() {
        val home = signInById("5400", "secret1")
        val me = me("5400")
        val sami = user("Sami")
        // A blocked user seeded in the store. Removing that user from the block list is expected
        // to delete the pair.
        db { blocks += me.id to sami.id }
        home.click(R.id.tv_profile)
        waitUntil { home.findViewById<View>(R.id.linear_settings)?.isShown == true }
        home.click(R.id.linear_settings)
        waitUntil { home.findViewById<View>(R.id.txt_black_list) != null }
        home.click(R.id.txt_black_list)
        waitUntil { home.shows("Sami") }
        home.window.decorView.rowOf("Sami").findViewById<View>(R.id.btn_remove).performClick()
        waitUntil { !home.shows("Sami") }
        assertFalse(db { (me.id to sami.id) in blocks })
    }
}
