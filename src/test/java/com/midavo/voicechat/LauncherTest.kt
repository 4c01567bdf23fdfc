/*
 * Starts a StubServer once for the class, runs one launch test against it and stops it afterwards,
 * which also closes the app's screens. The test launches the app fresh and checks that the first
 * activity did not finish and shows four sign-in buttons. It then draws the whole window with
 * native graphics at 360x640 dp, xhdpi, and writes it as a PNG.
 */
package com.midavo.voicechat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.midavo.voicechat.stubserver.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the app launched as the launcher does, on a fresh install, against the stand-in
 * server. It must reach the splash with its sign-in buttons; the screen goes to
 * target/screens/launcher.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LauncherTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = startBackend() }

        @AfterClass @JvmStatic
        fun stop() = stopBackend(server)
    }

    @Test
    fun launcherShowsTheSplashWithItsSignInButtons() {
        // use closes the controller even when an assertion fails.
        launchApp().use { controller ->
            val activity = controller.get()
            assertFalse("the anti-cloning check let the run through", activity.isFinishing)
            for (id in listOf(R.id.btn_login_with_google, R.id.btn_login_with_facebook, R.id.btn_login_with_phone, R.id.btn_login_with_id)) {
                // The message is the button's resource entry name, so a failure names the button.
                assertTrue(activity.resources.getResourceEntryName(id), activity.findViewById<View>(id).isShown)
            }
            val root = activity.window.decorView
            // createBitmap throws on a width or height of zero, which a window that was never laid
            // out would have.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/screens/launcher.png")
            out.parentFile!!.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
