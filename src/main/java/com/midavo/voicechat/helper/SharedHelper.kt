package com.midavo.voicechat.helper

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.midavo.voicechat.network.data.User

/**
 * The app's preference store: the signed-in user (whole, and the fields screens read one by one),
 * the session token and the settings saved under the keys below.
 */
object SharedHelper {
    const val ID = "ID"
    const val TOKEN = "TOKEN"
    const val NAME = "NAME"
    const val PROFILE_URL = "PROFILE_URL"
    const val GENDER = "GENDER"
    const val DOB = "DOB"
    const val ABOUT = "ABOUT"
    const val UID = "UID"
    const val LEVEL_IMAGE = "LEVEL_IMAGE"
    const val WALLET_DIAMONDS_COUNT = "WALLETDI_AMONDS_COUNT"
    const val GROUP = "GROUP"
    const val ROOM_ID = "ROOM_ID"
    const val APP_ID = "APP_ID"
    const val SECKRET = "SECKRET"
    const val ENTERINGEFFECT = "ENTERINGEFFECT"
    const val GIFTEFFECT = "GIFTEFFECT"
    const val COVEREFFECT = "COVEREFFECT"
    private const val USER = "USER"
    private const val LANGUAGE = "LANGUAGE"

    /** The signed-in user's data; clearUser removes these and keeps the settings. */
    private val userKeys = listOf(
        ID, TOKEN, NAME, PROFILE_URL, GENDER, DOB, ABOUT, UID, LEVEL_IMAGE,
        WALLET_DIAMONDS_COUNT, GROUP, ROOM_ID, USER
    )

    /** The key under which the user's id is kept. */
    fun getID() = ID

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("voicechat", Context.MODE_PRIVATE)

    /** "" when nothing is stored. */
    fun getString(context: Context, key: String): String =
        preferences(context).getString(key, null) ?: ""

    /** null when nothing is stored. */
    fun getInt(context: Context, key: String): Int? =
        preferences(context).run { if (contains(key)) getInt(key, -1) else null }

    /** null when nothing is stored. */
    fun getBoolean(context: Context, key: String): Boolean? =
        preferences(context).run { if (contains(key)) getBoolean(key, false) else null }

    fun saveString(context: Context, key: String, value: String?) {
        preferences(context).edit().putString(key, value).apply()
    }

    fun saveInt(context: Context, key: String, value: Int) {
        preferences(context).edit().putInt(key, value).apply()
    }

    fun saveBoolean(context: Context, key: String, value: Boolean) {
        preferences(context).edit().putBoolean(key, value).apply()
    }

    fun getAppLanguage(context: Context): String? = preferences(context).getString(LANGUAGE, null)

    fun saveAppLanguage(context: Context, language: String) = saveString(context, LANGUAGE, language)

    /**
     * Keeps the user for getUser and its fields under their own keys. A null user changes nothing.
     */
    fun saveUser(context: Context, user: User?) {
        user ?: return
        preferences(context).edit().apply {
            putString(USER, Gson().toJson(user))
            user.id?.let { putInt(ID, it) }
            putString(NAME, user.name)
            putString(UID, user.uid)
            putString(PROFILE_URL, user.currentProfileImageUrl)
            putString(GENDER, user.gender)
            putString(DOB, user.dateOfBirth)
            putString(ABOUT, user.bio)
            putString(LEVEL_IMAGE, user.level?.icon)
            putString(WALLET_DIAMONDS_COUNT, user.wallet?.diamond?.toString())
        }.apply()
    }

    /** The user last saved, or an empty one when none is. */
    fun getUser(context: Context): User =
        getString(context, USER).takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, User::class.java) } ?: User()

    fun clearUser(context: Context) {
        preferences(context).edit().apply { userKeys.forEach { remove(it) } }.apply()
    }
}
