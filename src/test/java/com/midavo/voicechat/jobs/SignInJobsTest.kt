/*
 * Robolectric tests of signing in: each test launches the app, taps a sign-in path, and checks
 * which activity opens next and what the backend store and SharedHelper hold afterwards. One
 * backend serves the class, and closeApp runs after every test. Social sign-ins are answered
 * through an AlertDialog that takes an account text, and the phone path reads its SMS code from
 * the log. user() finds the single store user matching a predicate, which also checks that no
 * duplicate account was made.
 */
package com.midavo.voicechat.jobs

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import com.midavo.voicechat.R
import com.midavo.voicechat.closeApp
import com.midavo.voicechat.idle
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.launchApp
import com.midavo.voicechat.next
import com.midavo.voicechat.signInById
import com.midavo.voicechat.startBackend
import com.midavo.voicechat.stopBackend
import com.midavo.voicechat.stubserver.StubServer
import com.midavo.voicechat.stubserver.U
import com.midavo.voicechat.ui.activity.home.HomeActivity
import com.midavo.voicechat.ui.activity.login.LoginActivity
import com.midavo.voicechat.ui.activity.splash.SplashActivity
import com.midavo.voicechat.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

/** Jobs J1-J6 of survey/JOBS.md: signing in and staying signed in, from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = startBackend() }

        @AfterClass @JvmStatic
        fun stop() = stopBackend(server)
    }

    @After
    fun close() = closeApp()

    /**
     * single(match) throws unless exactly one user matches, so every lookup also asserts that
     * there is no duplicate account.
     */
    private fun user(match: (U) -> Boolean) = synchronized(server.store) { server.store.users.values.single(match) }
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Sets R.id.check_box directly, without a click event.
     */
    private fun Activity.tick() { findViewById<CheckBox>(R.id.check_box).isChecked = true }
    /**
     * Read afresh on each use; j6 expects "" after each sign-out.
     */
    private val token get() = SharedHelper.getString(RuntimeEnvironment.getApplication(), SharedHelper.TOKEN)

    /** The stand-in's dialog: the account typed, then OK. */
    private fun answerDialog(text: String) {
        // The newest dialog's view must be an EditText, or the cast throws.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun j1StoredTokenGoesStraightHome() {
        // The token is stored before launching, and fresh = false keeps it, so the splash goes
        // straight to HomeActivity.
        signInById("1001", "secret1")
        val splash = launchApp(fresh = false).get()
        assertEquals(HomeActivity::class.java, next(splash).javaClass)
    }

    @Test
    fun j2GoogleFacebookAndTheTestButton() {
        var splash = launchApp().get()
        splash.tick()
        splash.click(R.id.btn_login_with_google)
        answerDialog("ann@mail.example")
        assertEquals(LoginActivity::class.java, next(splash).javaClass)
        assertEquals("ann", user { it.email == "ann@mail.example" && it.social!!.startsWith("google:") }.name)

        splash = launchApp().get()
        splash.tick()
        splash.click(R.id.btn_login_with_facebook)
        answerDialog("Bob")
        assertEquals(LoginActivity::class.java, next(splash).javaClass)
        user { it.name == "Bob" && it.social!!.startsWith("facebook:") }

        splash = launchApp().get()
        // The test button needs no dialog and no ticked box, and signs in the account with social
        // id facebook:1234567, named testuser.
        splash.click(R.id.btn_login_snapchat)
        assertEquals(LoginActivity::class.java, next(splash).javaClass)
        assertEquals("testuser", user { it.social == "facebook:1234567" }.name)
    }

    @Test
    fun j3SignInByIdAndPasswordAfterATooShortAndAWrongOne() {
        val sam = synchronized(server.store) {
            // Sam has a password and a birth date; with these set, the right password leads
            // straight to HomeActivity.
            server.store.newUser("Sam").apply { password = "secret3"; dob = "1999-01-01" }
        }
        val splash = launchApp().get()
        splash.click(R.id.btn_login_with_id)
        val login = next(splash)
        login.tick()
        login.type(R.id.edt_id, sam.uid)
        login.type(R.id.edt_password, "secre")
        login.click(R.id.btn_next)
        // Five characters are refused on the field itself, with the invalid_password error.
        assertEquals(login.getString(R.string.invalid_password), login.findViewById<EditText>(R.id.edt_password).error)

        login.type(R.id.edt_password, "secret9")
        login.click(R.id.btn_next)
        waitUntil { login.findViewById<View>(R.id.card_message).isShown }
        idle()
        // The wrong seven-character password gets the server's answer in the message card.
        assertEquals("Wrong password", login.findViewById<TextView>(R.id.message).text.toString())

        login.type(R.id.edt_password, "secret3")
        login.click(R.id.btn_next)
        assertEquals(HomeActivity::class.java, next(login).javaClass)
        // The stored id is Sam's store id.
        assertEquals(sam.id, SharedHelper.getInt(login, SharedHelper.ID))
    }

    @Test
    fun j4SignInByPhoneWithTheSmsCode() {
        val splash = launchApp().get()
        splash.click(R.id.btn_login_with_phone)
        val login = next(splash)
        login.tick()
        login.type(R.id.edt_phone, "55-abc")
        login.click(R.id.btn_next)
        waitUntil { login.findViewById<View>(R.id.card_message).isShown }
        assertEquals(login.getString(R.string.invalid_phone_number), login.findViewById<TextView>(R.id.message).text.toString())
        login.type(R.id.edt_phone, "01001234567")
        login.click(R.id.btn_next)
        waitUntil { login.findViewById<View>(R.id.edt_otp) != null }
        // The SMS code is the last six characters of the latest log line with the
        // FirebasePhoneAuthHelper tag.
        val code = ShadowLog.getLogsForTag("FirebasePhoneAuthHelper").last().msg.takeLast(6)
        login.type(R.id.edt_otp, code)
        login.click(R.id.btn_next)
        assertEquals(LoginActivity::class.java, next(login).javaClass)
        user { it.phone == "01001234567" }
    }

    @Test
    fun j5CompleteRegistration() {
        val splash = launchApp().get()
        splash.click(R.id.btn_login_with_id)
        val login = next(splash)
        login.tick()
        login.type(R.id.edt_id, "5005")
        login.type(R.id.edt_password, "secret5")
        login.click(R.id.btn_next)
        val register = next(login)
        register.type(R.id.edt_name, "Nour")
        // DatePicker months start at 0, so month 4 is May and the store keeps 2001-05-09.
        register.findViewById<DatePicker>(R.id.date_picker).updateDate(2001, 4, 9)
        register.type(R.id.edt_info_about_me, "Hello")
        register.click(R.id.btn_register)
        assertEquals(HomeActivity::class.java, next(register).javaClass)
        val nour = user { it.login == "5005" }
        assertEquals(listOf("Nour", "2001-05-09", "Hello"), listOf(nour.name, nour.dob, nour.bio))
    }

    @Test
    fun j6StatusCheckSignsOutOnA401AndSettingsSignsOut() {
        val home = signInById("6006", "secret6")
        val me = SharedHelper.getInt(home, SharedHelper.ID)
        // Removing every token of this user from the store makes the next status check get a 401;
        // next(home, 30) allows a longer wait for the splash.
        synchronized(server.store) { server.store.tokens.values.removeIf { it == me } }
        assertEquals(SplashActivity::class.java, next(home, 30).javaClass)
        assertEquals("", token)

        val again = signInById("6006", "secret6")
        again.click(R.id.tv_profile)
        waitUntil { again.findViewById<View>(R.id.linear_settings) != null }
        again.click(R.id.linear_settings)
        waitUntil { again.findViewById<View>(R.id.txt_logtout) != null }
        again.click(R.id.txt_logtout)
        assertEquals(SplashActivity::class.java, next(again).javaClass)
        assertEquals("", token)
    }
}
