package com.midavo.voicechat.helper

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

/**
 * STAND-IN: Facebook login is not rebuilt here. signIn() asks, in a plain dialog, for the name to
 * sign in with and posts that account as the profile object ("id" made from the name, "name",
 * "email" empty); nothing is checked with Facebook and no account is posted without the user's
 * answer.
 */
class FacebookLoginHelper(private val activity: Activity) {
    private val account = MutableLiveData<JSONObject?>()
    val userAccountLivedata: LiveData<JSONObject?> get() = account

    fun signIn() {
        askForAccount(activity, "Log in with Facebook", "Name") { name ->
            account.value = JSONObject().put("id", accountId(name)).put("name", name).put("email", "")
        }
    }
}
