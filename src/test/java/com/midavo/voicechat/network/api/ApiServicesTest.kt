/*
 * Runs two view models against a real HTTP server on a loopback port, under Robolectric. The
 * server records each request's path and Authorization header. It answers by token: one token gets
 * 401, another gets 500, and any other gets 200 with a one-country list. The server's base URL is
 * published as a system property before any test runs. Each test then polls its LiveData with
 * awaitResult until the reply arrives.
 */
package com.midavo.voicechat.network.api

import android.os.Looper
import androidx.lifecycle.LiveData
import com.midavo.voicechat.ui.fragment.black_list.BlackListViewModel
import com.midavo.voicechat.ui.fragment.profile.CountryViewModel
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import java.net.InetSocketAddress

/** The view models' calls against a local server that RetrofitClient is pointed at. */
@RunWith(RobolectricTestRunner::class)
class ApiServicesTest {

    companion object {
        private lateinit var server: HttpServer
        /**
         * Shared by all tests. Each entry is the path and the Authorization header, which is null
         * when absent. Server threads append under the lock.
         */
        private val requests = mutableListOf<Pair<String, String?>>()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, which is read back when the URL property is
            // set.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                val token = exchange.requestHeaders.getFirst("Authorization")
                synchronized(requests) { requests += exchange.requestURI.path to token }
                // A missing token also falls to the 200 branch.
                val (code, body) = when (token) {
                    "Bearer expired" -> 401 to """{"message":"unauthenticated"}"""
                    "Bearer broken" -> 500 to """{"message":"server error"}"""
                    else -> 200 to """{"data":[{"id":2,"name":"Egypt","flag":"eg.png","calling_code":"+20","featured":true}],"success":true}"""
                }
                val bytes = body.toByteArray()
                // The exact byte count is sent as a fixed Content-Length.
                exchange.sendResponseHeaders(code, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
            // This is set only after start, once the chosen port is known.
            System.setProperty("voicechat.api.url", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("voicechat.api.url")
            server.stop(0)
        }
    }

    /**
     * Tries up to 250 times with 20 ms sleeps, so about 5 s. Each round runs pending main-looper
     * tasks so that posted values land. A null or LOADING value keeps it waiting.
     */
    private fun <T> LiveData<ApiResult<T>>.awaitResult(): ApiResult<T> {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.takeIf { it.status != ApiStatus.LOADING }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no reply")
    }

    @Test
    fun aCallCarriesTheTokenToItsPathAndItsReplyIsParsed() {
        val viewModel = CountryViewModel()
        viewModel.getCountries("Bearer good")
        val result = viewModel.countriesLiveData.awaitResult()

        assertEquals("/countries" to "Bearer good", requests.last())
        assertTrue(result.isResponseValid())
        val country = result.data?.data?.single()
        assertEquals("Egypt", country?.name)
        assertEquals("eg.png", country?.flag)
        assertEquals("+20", country?.callingCode)
    }

    @Test
    fun unauthorisedAndServerErrorsComeBackAsErrorsWithTheirHttpCode() {
        // A fresh view model for each token keeps the first error from satisfying the second wait.
        for ((token, code) in listOf("Bearer expired" to 401, "Bearer broken" to 500)) {
            val viewModel = BlackListViewModel()
            viewModel.getUserBlackList(token, 7, 1)
            val result = viewModel.livedata.awaitResult()

            assertEquals("/users/blacklist" to token, requests.last())
            assertEquals(ApiStatus.ERROR, result.status)
            assertFalse(result.isResponseValid())
            // If the throwable is not an HttpException, the cast throws and the test fails.
            assertEquals(code, (result.throwable as HttpException).response()?.code())
        }
    }
}
