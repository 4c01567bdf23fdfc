/*
 * Robolectric tests of the profile's store, decorations, settings and family screens, each signing
 * in by id and checking the screens against the shared backend store. click idles the looper after
 * each tap, so the screen has settled before the next step. rows() picks the on-screen rows of a
 * list by a label's text, and button() waits for a store row and returns its button, optionally
 * until that button shows a given label. The backend starts once for the class, and store changes
 * made by the tests go under the store's lock.
 */
package com.midavo.voicechat.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.midavo.voicechat.R
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.idle
import com.midavo.voicechat.next
import com.midavo.voicechat.signInById
import com.midavo.voicechat.startBackend
import com.midavo.voicechat.stopBackend
import com.midavo.voicechat.stubserver.Group
import com.midavo.voicechat.stubserver.Owned
import com.midavo.voicechat.stubserver.StubServer
import com.midavo.voicechat.ui.activity.family_details.GroupMembersActivity
import com.midavo.voicechat.ui.activity.web_view.ActivityWebView
import com.midavo.voicechat.waitUntil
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

/** Store, decorations, settings and families (J55-J59), each from the launcher, signed in by id. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class StoreFamilyJobsTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = startBackend() }

        @AfterClass @JvmStatic
        fun stop() = stopBackend(server)
    }

    /**
     * Finds the first user with this login; throws if there is none.
     */
    private fun user(login: String) = server.store.users.values.first { it.login == login }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The rows of the list [list] on screen whose [label] shows [text]. */
    private fun Activity.rows(text: String, list: Int = R.id.recyclerView, label: Int = R.id.tv_title) =
        findViewById<RecyclerView>(list).run { (0 until childCount).map { getChildAt(it) } }
            .filter { it.findViewById<TextView>(label).text == text }

    /** Waits for the store row [title] and returns its button. */
    private fun Activity.button(title: String, label: String? = null): TextView {
        // With a label, waits until the row's button shows that text, such as "Wear" or "Take
        // off".
        waitUntil { rows(title).any { label == null || it.findViewById<TextView>(R.id.tv_buy).text == label } }
        return rows(title).first().findViewById(R.id.tv_buy)
    }

    @Test
    fun j55BuyADecorationInTheStore() {
        val home = signInById("5501", "secret")
        home.click(R.id.tv_profile)
        waitUntil { home.text(R.id.iv_current_wallet) == "10000" }
        home.click(R.id.linear_store)
        // Lowers the balance to 200 so the Gold frame purchase is refused.
        synchronized(server.store) { user("5501").diamonds = 200 }
        home.button("Gold frame").performClick()
        waitUntil { home.findViewById<View>(R.id.card_message).isShown }
        assertEquals("Not enough diamonds", home.text(R.id.message))
        synchronized(server.store) { user("5501").diamonds = 10000 }
        home.button("Gold frame").performClick()
        // The purchase takes 300: 10000 becomes 9700, and the bag then holds one of decoration 7.
        waitUntil { user("5501").diamonds == 9700 }
        assertEquals(1, server.store.bags[user("5501").id]!![7]!!.quantity)
        home.click(R.id.iv_back)
        // The wallet shows the new balance after going back.
        waitUntil { home.text(R.id.iv_current_wallet) == "9700" }
    }

    @Test
    fun j56WearAndTakeOffADecoration() {
        val home = signInById("5601", "secret")
        val me = user("5601").id
        // The user owns one Gold frame before opening the decorations screen.
        synchronized(server.store) { server.store.bag(me)[7] = Owned(server.store.decos[7]!!).apply { quantity = 1 } }
        home.click(R.id.tv_profile)
        home.click(R.id.linear_decorations)
        home.button("Gold frame", "Wear").performClick()
        val takeOff = home.button("Gold frame", "Take off")
        // Wearing it sets the user's worn frame in the store to decoration 7.
        assertEquals(7, server.store.worn(me, "frame")!!.deco.id)
        takeOff.performClick()
        home.button("Gold frame", "Wear")
        assertNull(server.store.worn(me, "frame"))
        home.findViewById<TabLayout>(R.id.tabs).run { selectTab(getTabAt(1)) }
        // The second tab doesn't list the Gold frame.
        waitUntil { home.rows("Gold frame").isEmpty() }
        // opened again, the screen shows its list and no earlier answer
        home.click(R.id.iv_back)
        home.click(R.id.linear_decorations)
        home.button("Gold frame", "Wear")
        assertEquals(false, home.findViewById<View>(R.id.card_message).isShown)
    }

    @Test
    fun j57Settings() {
        val home = signInById("5701", "secret")
        home.click(R.id.tv_profile)
        home.click(R.id.linear_settings)
        assertEquals("2.1.4", home.text(R.id.txt_version_update_last))
        home.click(R.id.txt_account_link)
        assertTrue(home.findViewById<View>(R.id.rel_phone).isShown)
        home.click(R.id.back)
        home.click(R.id.txt_privacy_agreement)
        assertEquals(ActivityWebView::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.click(R.id.txt_change_language)
        home.click(R.id.rel_arabic)
        // Picking Arabic stores the language "ar".
        assertEquals("ar", SharedHelper.getAppLanguage(home))
    }

    @Test
    fun j58JoinAFamilySeeItsMembersAndRoomsAndLeave() {
        val st = server.store
        // The founder's family has 20 Owls; with the founder and the new member, the list reaches
        // the 22 rows awaited below.
        val founder = synchronized(st) {
            st.newUser("Founder").also {
                st.next().let { id ->
                    st.groups[id] = Group(id, it.id).apply { name = "Night Owls"; repeat(20) { members += st.newUser("Owl").id } }
                }
                st.newRoom(it, "Owls room")
            }
        }
        val home = signInById("5801", "secret")
        home.click(R.id.iv_search)
        // Searches for the founder's uid by sending the IME search action to the field.
        home.findViewById<EditText>(R.id.edt_search).run { setText(founder.uid); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        waitUntil { home.rows("Founder", R.id.recyclerView_search_result, R.id.tv_username).isNotEmpty() }
        home.rows("Founder", R.id.recyclerView_search_result, R.id.tv_username).first().performClick()
        val profile = next(home)
        waitUntil { profile.text(R.id.tv_group_name) == "Night Owls" }
        profile.click(R.id.tv_group_name)
        val family = next(profile)
        waitUntil { family.findViewById<View>(R.id.btn_join_family).isShown }
        family.click(R.id.btn_join_family)
        // the new member is the 22nd: on the list's second page
        val members = family.findViewById<RecyclerView>(R.id.rec_family)
        waitUntil { members.adapter!!.itemCount == 22 }
        // Scrolls to the last row so that it is attached and rows() can find it.
        members.scrollToPosition(21)
        waitUntil { family.rows(user("5801").name, R.id.rec_family, R.id.tv_username).isNotEmpty() }
        assertFalse(family.findViewById<View>(R.id.btn_join_family).isShown)
        family.findViewById<TabLayout>(R.id.tabs).run { selectTab(getTabAt(1)) }
        waitUntil { family.rows("Owls room", R.id.rec_family, R.id.tv_room_name).isNotEmpty() }
        family.click(R.id.iv_more)
        family.click(R.id.tv_leaveGroup)
        waitUntil { family.isFinishing }
        // Leaving removes the user from the family's members in the store.
        assertFalse(user("5801").id in st.groupOf(founder.id)!!.members)
        // made the family's admin since, the user sees its page anew: the members can be removed
        synchronized(st) { st.groupOf(founder.id)!!.let { it.admin = user("5801").id; it.members += it.admin } }
        profile.click(R.id.tv_group_name)
        val again = next(profile)
        waitUntil { again.rows("Owl", R.id.rec_family, R.id.tv_username).isNotEmpty() }
        // As admin, the user sees a delete button on member rows.
        assertTrue(again.rows("Owl", R.id.rec_family, R.id.tv_username).first().findViewById<View>(R.id.btn_delete).isShown)
        // a member picked and then unpicked is not made the admin
        again.click(R.id.iv_more)
        again.click(R.id.tv_movingAdmin)
        val members2 = next(again)
        waitUntil { members2.rows("Owl", R.id.rec_family, R.id.tv_username).isNotEmpty() }
        repeat(2) { members2.rows("Owl", R.id.rec_family, R.id.tv_username).first().performClick(); idle() }
        // Picking the same member twice leaves selectedAdmin at -1, so no admin is chosen.
        assertEquals(-1, (members2 as GroupMembersActivity).selectedAdmin)
    }

    @Test
    fun j59CreateAndEditAFamily() {
        val home = signInById("5901", "secret")
        home.click(R.id.tv_profile)
        home.click(R.id.tv_group_name)
        val create = next(home)
        create.click(R.id.btn_create_group)
        // An empty name is refused on the field with its error.
        assertEquals("The family name is required", create.findViewById<EditText>(R.id.edt_group_name).error)
        fill(create, "Larks", "LK", "Early birds", photo = false)
        create.click(R.id.btn_create_group)
        waitUntil { create.findViewById<View>(R.id.card_message).isShown }
        // Without a photo, the message asks for a family image.
        assertEquals(create.getString(R.string.add_group_image), create.text(R.id.message))
        fill(create, "Larks", "LK", "Early birds")
        create.click(R.id.btn_create_group)
        waitUntil { create.isFinishing }
        val group = server.store.groupOf(user("5901").id)!!
        assertEquals(listOf("Larks", "LK", "Early birds"), listOf(group.name, group.code, group.overview))
        home.click(R.id.tv_group_name)
        val family = next(home)
        waitUntil { family.text(R.id.tv_familyName) == "Larks" }
        family.click(R.id.iv_more)
        family.click(R.id.tv_editGroup)
        val edit = next(family)
        waitUntil { edit.text(R.id.edt_group_name) == "Larks" }
        fill(edit, "Night larks", "NL", "Late birds")
        edit.click(R.id.btn_create_group)
        val shown = next(edit)
        waitUntil { shown.text(R.id.tv_familyName) == "Night larks" }
        // The edit changes the same group object in the store, so its code is now NL.
        assertEquals("NL", group.code)
    }

    /** Types the family's name, symbol and announcement and, with [photo], picks a photo from the camera. */
    private fun fill(screen: Activity, name: String, symbol: String, announcement: String, photo: Boolean = true) {
        screen.findViewById<EditText>(R.id.edt_group_name).setText(name)
        screen.findViewById<EditText>(R.id.edt_group_symbole).setText(symbol)
        screen.findViewById<EditText>(R.id.edt_group_advertisement).setText(announcement)
        if (!photo) return
        screen.click(R.id.group_imageview)
        (screen as AppCompatActivity).supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.cameraTv).performClick()
        // Takes the camera request started by the picker, so the test can answer it.
        val camera = shadowOf(screen).nextStartedActivityForResult
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // Returns an 8x8 bitmap in the "data" extra as the camera's result.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        idle()
    }
}
