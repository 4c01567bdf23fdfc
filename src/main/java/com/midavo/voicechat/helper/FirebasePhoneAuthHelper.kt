package com.midavo.voicechat.helper

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.random.Random

/**
 * STAND-IN: phone verification by SMS is not rebuilt here. sendToPhone makes a six-digit code and
 * writes it to the log (tag FirebasePhoneAuthHelper) instead of texting it; confirmCode posts true
 * only when the code the user typed is that code, false otherwise.
 */
class FirebasePhoneAuthHelper(activity: FragmentActivity) {
    private val response = MutableLiveData<Boolean>()
    val responseLivedata: LiveData<Boolean> get() = response
    private var code: String? = null

    /** The number with its country code, digits only (for example "20" and "0100..." give "20100..."). */
    fun parseContact(phone: String, countryCode: String): String? {
        val number = phone.filter { it.isDigit() }.trimStart('0')
        if (number.isEmpty()) return null
        return countryCode.filter { it.isDigit() } + number
    }

    fun sendToPhone(phone: String) {
        code = Random.nextInt(100000, 1000000).toString()
        Log.i("FirebasePhoneAuthHelper", "verification code for $phone: $code")
    }

    fun resendVerificationCode(phone: String) = sendToPhone("+$phone")

    fun confirmCode(code: String) {
        response.value = this.code != null && code == this.code
    }
}
