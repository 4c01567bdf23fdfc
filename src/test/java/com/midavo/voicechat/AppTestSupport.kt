package com.midavo.voicechat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.midavo.voicechat.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * Starts the stand-in server in this process and points the app at it through the settings that
 * RetrofitClient and RoomService read.
 */
fun startBackend(): StubServer = StubServer.start(0).also {
    System.setProperty("voicechat.api.url", it.url)
    System.setProperty("voicechat.socket.url", it.url)
}

fun stopBackend(server: StubServer) {
    System.clearProperty("voicechat.api.url")
    System.clearProperty("voicechat.socket.url")
    server.stop()
}

/**
 * Robolectric names the app's data directory with a random number, which holds "999" in about 2%
 * of runs, and SplashActivity's anti-cloning check rightly refuses such a files path. This gives
 * the app a data directory whose path an install could have, before any activity starts.
 */
fun useInstallLikeDataDir() {
    val app = RuntimeEnvironment.getApplication()
    var dir: File
    do dir = Files.createTempDirectory("voicechat").toFile() while (dir.path.contains("999"))
    dir.deleteOnExit()
    val data = File(dir, app.packageName + "-dataDir").apply { mkdirs() }
    val loadedApk: Any = ReflectionHelpers.getField(app.baseContext, "mPackageInfo")
    for (field in listOf("mDataDirFile", "mCredentialProtectedDataDirFile", "mDeviceProtectedDataDirFile")) {
        ReflectionHelpers.setField(loadedApk, field, data)
    }
    app.applicationInfo.dataDir = data.path
}

fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Starts the app as the launcher does: the manifest's launcher activity, through its intent. */
@Suppress("UNCHECKED_CAST")
fun launchApp(): ActivityController<Activity> {
    useInstallLikeDataDir()
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val launcher = Class.forName(launch.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(launcher, Intent(launch)).setup().also { idle(2) }
}
