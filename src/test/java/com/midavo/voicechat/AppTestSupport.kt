package com.midavo.voicechat

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.midavo.voicechat.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import com.midavo.voicechat.db.AppDatabase
import com.midavo.voicechat.services.RoomService
import org.robolectric.shadows.ShadowNetworkCapabilities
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
    closeApp()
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
    // a second install in one test must not find the first one's preferences
    for (field in listOf("mSharedPrefsPaths", "mPreferencesDir")) ReflectionHelpers.setField(app.baseContext, field, null)
    // nor the local database that the app keeps open in a static
    ReflectionHelpers.getStaticField<AppDatabase?>(AppDatabase::class.java, "instance")?.close()
    ReflectionHelpers.setStaticField(AppDatabase::class.java, "instance", null)
}

/** Robolectric's network has no internet capability; a phone that reaches the server has it. */
fun goOnline() {
    val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    })
}

fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/**
 * Starts the app as the launcher does: the manifest's launcher activity, through its intent. A fresh
 * start is a new install; otherwise the open screens close first and the app keeps its data.
 */
@Suppress("UNCHECKED_CAST")
fun launchApp(fresh: Boolean = true): ActivityController<Activity> {
    closeApp()
    if (fresh) {
        useInstallLikeDataDir()
        // a new install is a new process: no room is joined yet, and the room state starts anew (a
        // value posted as a test ended never arrives, and LiveData then drops every later post)
        RoomService.currentRoomLiveData = MutableLiveData()
        RoomService.chairsLiveData = MutableLiveData(ArrayList())
        RoomService.usersLiveData = MutableLiveData(HashSet())
        RoomService.chatLiveData = MutableLiveData(ArrayList())
        RoomService.pkMutableLiveData = MutableLiveData(null)
        RoomService.sosGameLiveData = MutableLiveData()
        RoomService.discoModeLiveData = MutableLiveData()
        RoomService.usersHashmap = null
        RoomService.isSocketConnected = null
        // the user allows the microphone when the app asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
    }
    goOnline()
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val launcher = Class.forName(launch.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(launcher, Intent(launch)).setup().also { screens += it; idle(2) }
}

/** The activities started so far, oldest first, as the system would keep them. */
val screens = mutableListOf<ActivityController<out Activity>>()

/** Closes the screens and services still open, so that their timers and receivers don't outlive the test. */
fun closeApp() {
    screens.forEach { runCatching { it.close() } }
    screens.clear()
    services.onEach { runCatching { it.destroy() } }.clear()
}

/** Runs the main looper until [done] holds; the app's calls to the server come back on other threads. */
fun waitUntil(seconds: Long = 15, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        idle(0)
        runServices()
        Thread.sleep(20)
    }
    idle()
}

/** The services the app started, running as the system would run them. */
val services = mutableListOf<ServiceController<out Service>>()

/** Creates and starts the services the app asked for, and lists them as running. */
@Suppress("UNCHECKED_CAST")
fun runServices() {
    val app = RuntimeEnvironment.getApplication()
    while (true) {
        val intent = shadowOf(app).nextStartedService ?: return
        val cls = Class.forName(intent.component!!.className) as Class<Service>
        val controller = services.firstOrNull { it.get().javaClass == cls } ?: Robolectric.buildService(cls, intent).create().also { services += it }
        controller.withIntent(intent).startCommand(0, 1)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(services.map {
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, it.get().javaClass) }
        })
    }
}

/**
 * Opens the activity that [from] started, as the system would: [from] goes to the background and
 * activities that finished are destroyed.
 */
@Suppress("UNCHECKED_CAST")
fun next(from: Activity, seconds: Long = 15): Activity {
    var intent: Intent? = null
    // another app's screen (the camera, a share sheet) is the test's to answer
    waitUntil(seconds) { shadowOf(from).nextStartedActivity?.takeIf { it.component != null }?.also { intent = it } != null }
    for (c in screens.toList()) when {
        c.get().isFinishing -> { c.pause().stop().destroy(); screens -= c }
        c.get() === from -> c.pause().stop()
    }
    val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(cls, intent).setup().also { screens += it; idle() }.get()
}

/**
 * Signs in through the app's own screens from the launcher: the splash's ID button, the ID form
 * with the terms ticked, and for a new account the registration form. Returns the home screen.
 */
fun signInById(id: String, password: String): Activity {
    val splash = launchApp().get()
    splash.findViewById<android.view.View>(R.id.btn_login_with_id).performClick()
    val login = next(splash)
    login.findViewById<EditText>(R.id.edt_id).setText(id)
    login.findViewById<EditText>(R.id.edt_password).setText(password)
    login.findViewById<CheckBox>(R.id.check_box).isChecked = true
    login.findViewById<android.view.View>(R.id.btn_next).performClick()
    var screen = next(login)
    if (screen.findViewById<android.view.View>(R.id.btn_register) != null) {
        screen.findViewById<android.view.View>(R.id.btn_register).performClick()
        screen = next(screen)
    }
    return screen
}
