package com.midavo.voicechat.network.api

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import com.midavo.voicechat.closeApp
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.signInById
import com.midavo.voicechat.stubserver.StubServer
import com.midavo.voicechat.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/** The app's REST client against the stand-in backend (stubs/server), started in-process. */
@RunWith(RobolectricTestRunner::class)
class StandInServerTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("voicechat.api.url", server.url)
            System.setProperty("voicechat.socket.url", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("voicechat.api.url")
            System.clearProperty("voicechat.socket.url")
            server.stop()
        }
    }

    private val api get() = RetrofitClient.retrofitServices

    private suspend fun signIn(id: String) = api.login(id, "secret", null, null, null)

    @Test
    fun signingInByIdGivesTheTokenThatLaterCallsNeed() = runBlocking {
        val login = signIn("4711")
        val id = login.data!!.id!!

        assertEquals("4711", api.getMyProfile("Bearer ${login.meta?.token}", id).data?.name)
        val refused = runCatching { api.getMyProfile("", id) }.exceptionOrNull() as HttpException
        assertEquals(401, refused.code())
        assertEquals(id, signIn("4711").data?.id)
    }

    @Test
    fun followingTwiceUnfollows() = runBlocking {
        val fan = "Bearer ${signIn("fan").meta?.token}"
        val star = signIn("star").data!!.id!!

        api.deleteOrAddFollow(fan, star)
        assertEquals(true, api.getUserByID(fan, star).data?.isFollowing)
        api.deleteOrAddFollow(fan, star)
        assertEquals(false, api.getUserByID(fan, star).data?.isFollowing)
    }

    @Test
    fun signedInByIdTheAppJoinsARoomAndRoomServiceGetsItsChairs() {
        val home = signInById("1010", "secret10")
        val app = home.application
        // the system runs the service that home started, and the user allows the microphone
        val roomService = Robolectric.buildService(RoomService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo()
            .apply { service = ComponentName(app, RoomService::class.java) }))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val lobby = synchronized(server.store) { server.store.rooms.values.first() }
        RoomService.chairsLiveData.value = arrayListOf()

        waitUntil { RoomService.isSocketConnected == true }
        SocketEventsHelper.joinRoom(home, lobby.uid)
        waitUntil { RoomService.chairsLiveData.value!!.isNotEmpty() }
        assertEquals(lobby.chairs.size, RoomService.chairsLiveData.value!!.size)
        roomService.destroy()
        closeApp()
    }
}
