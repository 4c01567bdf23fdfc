package com.midavo.voicechat

import android.app.Application
import com.midavo.voicechat.di.appModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class VoiceChatApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // A process normally makes one Application; tests make one each, so any earlier Koin goes.
        stopKoin()
        startKoin {
            androidContext(this@VoiceChatApp)
            modules(appModules)
        }
    }
}
