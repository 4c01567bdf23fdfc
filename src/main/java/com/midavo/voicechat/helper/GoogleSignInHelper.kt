package com.midavo.voicechat.helper

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * STAND-IN: Google sign-in is not rebuilt here. signIn() asks, in a plain dialog, for the e-mail
 * address to sign in with and posts that account (its id made from the address); nothing is
 * checked with Google and no account is posted without the user's answer.
 */
class GoogleSignInHelper(private val activity: Activity) {
    data class Account(val id: String, val email: String, val displayName: String, val photoUrl: Uri?)

    private val account = MutableLiveData<Account?>()
    val userAccountLivedata: LiveData<Account?> get() = account

    fun signIn() {
        askForAccount(activity, "Sign in with Google", "E-mail address") { email ->
            account.value = Account(accountId(email), email, email.substringBefore('@'), null)
        }
    }
}
