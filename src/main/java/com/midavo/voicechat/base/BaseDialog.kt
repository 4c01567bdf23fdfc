/*
 * A generic DialogFragment base that builds its view through a supplied binding factory, dims the
 * screen lightly behind a transparent window, and reads the stored token and id. API results go
 * through isResponseValid, which on ERROR hands the throwable to checkError. On 401 or 440,
 * checkError clears the saved user and restarts at SplashActivity; on other HTTP codes it shows an
 * animated message card through displayServerMessageError. The card text comes from getException,
 * and the shared countDownTimer later shrinks and hides the card; each new message replaces that
 * timer.
 */
package com.midavo.voicechat.base

import android.animation.Animator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.firebase.messaging.FirebaseMessaging
import com.midavo.voicechat.R
import com.midavo.voicechat.helper.NetworkConnectionHelper
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.ui.activity.splash.SplashActivity
import org.json.JSONObject
import retrofit2.HttpException

/**
 * bindingInflater is called once per onCreateView, so a subclass passes a function that inflates
 * its own binding from the given inflater.
 */
open class BaseDialog<VB : ViewBinding>(
    private val bindingInflater: (inflater: LayoutInflater) -> VB
) : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroy, so subclasses must not read it outside
     * that window.
     */
    var binding: VB? = null
    /**
     * Kept as a field so a newer message can cancel the timer of an older one before that timer
     * hides the card.
     */
    internal var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = bindingInflater.invoke(inflater)
        // The factory returns a non-null VB, so this check only unwraps the nullable property and
        // never throws.
        return (binding ?: throw IllegalArgumentException("Binding cannot be null")).root
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
        binding = null
        if (activity?.isChangingConfigurations != true) viewModelStore.clear()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // A dim of 0.1 keeps the screen behind almost fully visible, and the transparent
            // background lets the layout draw its own shape.
            setDimAmount(0.1f)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    fun getUserToken(): String {
        // Returns the stored token, or "" when the fragment is detached (no context) or the lookup
        // yields null.
        context?.let { SharedHelper.getString(it, SharedHelper.TOKEN) }?.let { token ->
            return token
        }
        return ""
    }

    fun getUserID(): Int {
        // Returns -1 in the same cases in which getUserToken returns "".
        context?.let { SharedHelper.getInt(it, SharedHelper.ID) }?.let { id ->
            return id
        }
        return -1
    }

    /**
     * Only SUCCESS gives true. ERROR first runs checkError for its side effects and then returns
     * false, and any other status returns false with no handling.
     */
    fun isResponseValid(data: ApiResult<*>): Boolean {
        when (data.status) {
            ApiStatus.SUCCESS -> return true
            ApiStatus.ERROR -> checkError(data.throwable)
            else -> {
                return false
            }
        }
        return false
    }

    private fun checkError(throwable: Throwable?) {
        if (throwable == null)
            return

        // Only HttpException is handled, so any other throwable is dropped without a message.
        when (throwable) {
            is HttpException -> {
                when (throwable.response()?.code()) {
                    // The session is cleared before the Splash check, so a 401 inside
                    // SplashActivity still logs out but does not relaunch or finish anything.
                    401 -> {
                        context?.let { SharedHelper.clearUser(it) }
                        FirebaseMessaging.getInstance().deleteToken()
                        if (activity is SplashActivity)
                            return
                        Intent(context, SplashActivity::class.java).run {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(this)
                            activity?.apply {
                                finishAffinity()
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                            }
                        }
                    }
                    500 -> {
                        displayServerMessageError(true, "TemporaryError")
                    }
                    // Unlike 401, this path shows the server body first and always relaunches
                    // Splash, even from SplashActivity.
                    440 -> {
                        displayServerMessageError(
                            true,
                            throwable.response()?.errorBody()?.string()
                        )
                        context?.let { SharedHelper.clearUser(it) }
                        FirebaseMessaging.getInstance().deleteToken()
                        Intent(context, SplashActivity::class.java).run {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(this)
                            activity?.apply {
                                finishAffinity()
                                overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom)
                            }
                        }
                    }
                    else -> {
                        // When the device is offline, the connectivity text replaces the server
                        // body.
                        displayServerMessageError(
                            NetworkConnectionHelper.isConnected(),
                            throwable.response()?.errorBody()?.string()
                        )
                    }
                }
            }
        }
    }

    fun displayServerMessageError(isNetworkConnected: Boolean?, exception: String?) {
        runCatching {
            // Views are looked up by id in this dialog's layout; if one is absent, the safe calls
            // skip it, and any exception ends in the toast.
            val textView = view?.findViewById<TextView>(R.id.message)
            val cardView = view?.findViewById<CardView>(R.id.card_message)
            val frameMessage = view?.findViewById<FrameLayout>(R.id.frame_message)
            // A card that is already showing is collapsed to scale 0, so it grows in again for the
            // new message.
            countDownTimer?.cancel()
            if (cardView?.visibility == View.VISIBLE) cardView.scaleX = 0f
            textView?.set("")
            frameMessage?.visibility = View.VISIBLE
            cardView?.visibility = View.VISIBLE
            cardView?.animate()?.scaleX(1f)?.setDuration(500)?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    if (!isAdded) return
                    // false gives the internet message; null or true gives the parsed server text.
                    textView?.set(
                        if (isNetworkConnected == false) getString(R.string.check_internet_connection)
                        else getException(exception)
                    )

                    countDownTimer?.cancel()
                    countDownTimer =
                        object : CountDownTimer(3000, 500) {
                            override fun onTick(millisUntilFinished: Long) {
                                // Shrink the card shortly before the timer finishes
                                if ((millisUntilFinished in 400..500)) {
                                    textView?.set("")
                                    cardView?.animate()?.scaleX(0f)?.setDuration(500)?.setListener(null)?.start()
                                }
                            }

                            override fun onFinish() {
                                cardView?.visibility = View.GONE
                                frameMessage?.visibility = View.GONE
                                countDownTimer?.cancel()
                                countDownTimer = null
                            }
                        }
                    countDownTimer?.start()
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

            })?.start()
        }.onFailure {
            Toast.makeText(context, "layout not attached", Toast.LENGTH_SHORT).show()
        }
    }

    internal fun getException(exception: String?): String {
        // Null or empty bodies give "". A body that is not JSON makes the constructor throw, so it
        // is returned as is.
        if (exception.isNullOrEmpty())
            return ""
        return runCatching { JSONObject(exception).handleJsonError() }.getOrElse { exception }
    }

    /**
     * A nested error object yields its first non-empty value in key order, for example
     * {"error":{"a":"","b":"Taken"}} gives "Taken". Every branch's result then has brackets and
     * double quotes removed, so ["Bad"] becomes Bad.
     */
    private fun JSONObject.handleJsonError(): String = when {
        has("error") -> when {

            get("error") is JSONObject -> {
                val message = getJSONObject("error").keys().asSequence().mapNotNull { key ->
                    getJSONObject("error").getString(key.toString()).takeIf { it.isNotEmpty() }
                }.firstOrNull().orEmpty()
                message
            }
            get("error") is String -> optString("error")
            else -> ""
        }
        has("message") -> getString("message")
        else -> this.toString()
    }.filter { it !in "[]\"" }

}
