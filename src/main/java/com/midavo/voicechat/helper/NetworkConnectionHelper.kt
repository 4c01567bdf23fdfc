package com.midavo.voicechat.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.koin.core.context.GlobalContext

/**
 * Callers ask without a context, so the application context comes from Koin, which the
 * Application starts with it. Before that nothing is known and the network counts as connected.
 */
object NetworkConnectionHelper {
    fun isConnected(): Boolean {
        val context = GlobalContext.getOrNull()?.getOrNull<Context>() ?: return true
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        return manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
