package com.midavo.voicechat.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Gives an activity's base context the app language the user chose; with none chosen the context
 * is kept as it is.
 */
object MyContextWrapper {
    fun wrap(context: Context, language: String?): Context {
        if (language.isNullOrEmpty()) return context
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
