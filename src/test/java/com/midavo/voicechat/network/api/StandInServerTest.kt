package com.midavo.voicechat.network.api

import com.midavo.voicechat.closeApp
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.signInById
import com.midavo.voicechat.startBackend
import com.midavo.voicechat.stopBackend
import com.midavo.voicechat.stubserver.StubServer
import com.midavo.voicechat.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The app's REST client against the stand-in backend (stubs/server), started in-process. */
@RunWith(RobolectricTestRunner::class)
class StandInServerTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = stopBackend(server)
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
        waitUntil { RoomService.isSocketConnected == true }
        val lobby = synchronized(server.store) { server.store.rooms.values.first() }
        RoomService.chairsLiveData.value = arrayListOf()

        SocketEventsHelper.joinRoom(home, lobby.uid)
        waitUntil { RoomService.chairsLiveData.value!!.isNotEmpty() }
        assertEquals(lobby.chairs.size, RoomService.chairsLiveData.value!!.size)
        closeApp()
    }
}
