package com.midavo.voicechat.network.api

import com.midavo.voicechat.BuildConfig
import com.midavo.voicechat.di.getLoggerInterceptor
import com.midavo.voicechat.di.getOkHttp
import com.midavo.voicechat.di.getRetrofit
import com.midavo.voicechat.di.getRetrofitServices
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The app's REST services. The base addresses are BuildConfig.BASE_URL and BASE_URL_SOCKET unless
 * the JVM system properties voicechat.api.url and voicechat.socket.url are set; a service is made
 * once per address.
 */
object RetrofitClient {

    private val services = HashMap<String, ApiServices>()

    val apiUrl: String get() = System.getProperty("voicechat.api.url") ?: BuildConfig.BASE_URL

    val socketUrl: String get() = System.getProperty("voicechat.socket.url") ?: BuildConfig.BASE_URL_SOCKET

    val retrofitServices: ApiServices get() = servicesFor(apiUrl)

    /** The services on the socket server's host (sendDecorations). */
    val retrofitServicesSocket: ApiServices get() = servicesFor(socketUrl)

    @JvmName("retrofitServicesNow")
    fun getRetrofitServices(): ApiServices = retrofitServices

    /** This device's first non-loopback IPv4 address, or "" when it has none. */
    val ip: String
        get() = runCatching {
            NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
                .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress
        }.getOrNull() ?: ""

    @JvmName("ipNow")
    fun getIp(): String = ip

    @Synchronized
    private fun servicesFor(url: String): ApiServices = services.getOrPut(url) {
        getRetrofitServices(getRetrofit(getOkHttp(getLoggerInterceptor()).build(), url))
    }
}
