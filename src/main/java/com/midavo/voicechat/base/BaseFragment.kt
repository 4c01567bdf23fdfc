/*
 * Provides a view-binding fragment base that inflates its layout through the constructor's
 * inflater lambda and turns ApiResult errors into UI reactions. isResponseValid is the entry
 * point: on ERROR it passes the throwable to checkError, which either clears the user and restarts
 * at SplashActivity or calls displayServerMessageError. That method animates an in-layout message
 * card, and it gets readable text from an error body through getException and handleJsonError. The
 * countDownTimer field is shared across calls, so a new message cancels the pending hide of the
 * previous one. Helper methods read stored user data and show dialogs without duplicates.
 */
package com.midavo.voicechat.base

import android.animation.Animator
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
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.midavo.voicechat.R
import com.midavo.voicechat.helper.NetworkConnectionHelper
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.ui.activity.login.LoginActivity
import com.midavo.voicechat.ui.activity.splash.SplashActivity

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

/**
 * Subclasses pass their generated binding class's inflate function, so onCreateView needs no
 * layout id.
 */
abstract class BaseFragment<VB : ViewBinding>(private val bindingInflater: (LayoutInflater) -> VB) : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; subclasses read it with safe calls because it
     * is null outside that span.
     */
    var binding: VB? = null
    /**
     * Holds the timer that hides the message card, kept so that a later displayServerMessageError
     * can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = bindingInflater.invoke(inflater)
        requireNotNull(binding) { "Binding cannot be null" }
        return binding?.root
    }

    /**
     * Returns true only for SUCCESS. ERROR also triggers checkError's side effects, and any other
     * status yields false with no message.
     */
    fun isResponseValid(data: ApiResult<*>): Boolean {
        when (data.status) {
            ApiStatus.SUCCESS -> {
                return true
            }
            ApiStatus.ERROR -> {
                checkError(data.throwable)
                return false
            }
            else -> return false
        }
    }

    /**
     * Null and non-HTTP throwables are ignored, so failures that carry no HTTP response show
     * nothing here.
     */
    private fun checkError(throwable: Throwable?) {
        if (throwable != null) {
            if (throwable is HttpException) {
                when (throwable.response()?.code()) {
                    // Status 401 drops stored user data and the messaging token, then restarts at
                    // SplashActivity. finishAffinity closes this activity and those below it in
                    // the task.
                    401 -> {
                        context?.let { SharedHelper.clearUser(it) }
                        FirebaseMessaging.getInstance().deleteToken()
                        val intent = Intent(context, SplashActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP // to clear the stack
                        startActivity(intent)
                        activity?.finishAffinity()
                        activity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom)
                    }
                    // The literal is passed as an error body; getException cannot parse it as JSON
                    // and shows it as it is.
                    500 -> {
                        displayServerMessageError(true, "TemporaryError")
                    }
                    // Status 440 clears the user and shows the body's message before navigating,
                    // so the message appears on the current screen.
                    440 -> {
                        context?.let { SharedHelper.clearUser(it) }

                        displayServerMessageError(true, throwable.response()?.errorBody()?.string())

                        FirebaseMessaging.getInstance().deleteToken()

                        // On the splash or login screen the user is still cleared, but no
                        // navigation happens.
                        if (activity is SplashActivity || activity is LoginActivity)
                            return
                        val intent = Intent(context, SplashActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP // to clear the stack
                        startActivity(intent)
                        activity?.finishAffinity()
                        activity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom)
                    }
                    else -> {
                        // For other codes, the connectivity check decides whether the internet
                        // hint or the server's message is shown.
                        displayServerMessageError(NetworkConnectionHelper.isConnected(), throwable.response()?.errorBody()?.string())
                    }
                }
            }
        }
    }

    /**
     * Expects the views frame_message, card_message and message in the fragment's layout; the
     * nullable lookups skip any view that is missing.
     */
    fun displayServerMessageError(isNetworkConnected: Boolean?, exception: String?) {
        try {
            val frameMessage: FrameLayout? = this.view?.findViewById(R.id.frame_message)
            val cardMessage: CardView? = this.view?.findViewById(R.id.card_message)
            if (cardMessage != null) {
                // A card that is still showing is collapsed to zero width, so the grow animation
                // replays for the new message.
                if (cardMessage.visibility == View.VISIBLE) {
                    cardMessage.scaleX = 0f
                }
            }
            val messageText: TextView? = this.view?.findViewById(R.id.message)
            // The text stays empty while the card grows and is filled only when the animation
            // ends.
            messageText?.set("")
            frameMessage?.visibility = View.VISIBLE
            if (cardMessage != null) {
                cardMessage.visibility = View.VISIBLE
            }
            if (cardMessage != null) {
                countDownTimer?.cancel()
                cardMessage.animate()
                    .scaleX(1f)
                    .setDuration(500)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            if (!isAdded) return
                            // Only an explicit false shows the connection hint; null counts as
                            // connected.
                            messageText?.set(if (isNetworkConnected == false) getString(R.string.check_internet_connection) else getException(exception))
                            // Cancelling the previous timer stops it from hiding this new message
                            // early.
                            countDownTimer?.cancel()
                            // Runs for 3000 ms with ticks every 500 ms. The message stays up until
                            // the tick with 400–500 ms left, then shrinks over 500 ms, so it
                            // reaches zero at about the time onFinish hides the views.
                            countDownTimer = object : CountDownTimer(3000, 500) {
                                override fun onTick(millisUntilFinished: Long) {
                                    if (millisUntilFinished in 400..500) {
                                        messageText?.set("")
                                        cardMessage.animate()
                                            .scaleX(0f)
                                            .setDuration(500)
                                            .setListener(null)
                                            .start()
                                    }
                                }

                                override fun onFinish() {
                                    cardMessage.visibility = View.GONE
                                    frameMessage?.visibility = View.GONE
                                    countDownTimer?.cancel()
                                    countDownTimer = null
                                }
                            }
                            countDownTimer?.start()
                        }

                        override fun onAnimationStart(p0: Animator) {

                        }

                        override fun onAnimationCancel(p0: Animator) {

                        }

                        override fun onAnimationRepeat(p0: Animator) {

                        }
                    }).start()

            }
        } catch (e: Throwable) {
            // Covers failures while looking up or preparing the views. The animation callback runs
            // later, outside this try.
            Toast.makeText(context, "layout not attached", Toast.LENGTH_SHORT).show()
        }

    }


    /**
     * Null or empty bodies give an empty message, and bodies that are not JSON are returned
     * unchanged.
     */
    private fun getException(exception: String?): String {
        if (exception.isNullOrEmpty())
            return ""
        return try {
            val json = JSONObject(exception)
            handleJsonError(json)
        } catch (e: Throwable) {
            exception
        }
    }

    /**
     * Example: {"error":{"name":"","email":"Taken"}} gives "Taken", the first non-empty value in
     * iteration order. {"message":["a","b"]} gives the array text ["a","b"], which the final
     * replace turns into a,b.
     */
    @Throws(JSONException::class)
    private fun handleJsonError(jsonObject: JSONObject): String {
        var msg = ""
        when {
            jsonObject.has("error") -> {
                //error as object of strings, first non-empty one is used
                if (jsonObject["error"] is JSONObject) {
                    val keys: Iterator<String> = jsonObject.getJSONObject("error").keys()
                    while (keys.hasNext()) {
                        val next = keys.next()
                        val string = jsonObject.getJSONObject("error").getString(next)
                        if (string.isNotEmpty() && msg.isEmpty())
                            msg = string
                    }
                }
                //error is just one string
                else if (jsonObject["error"] is String)
                    msg = jsonObject.optString("error")
            }
            // Checked only when there is no error key, because when evaluates its branches in
            // order.
            jsonObject.has("message") -> {
                msg = jsonObject.getString("message")
            }
            else -> msg = jsonObject.toString()
        }
        // Strips brackets and quotes so that array values read as plain comma-separated text.
        return msg.replace("]", "")
            .replace("[", "").replace("\"", "")
    }
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        // Also clears this fragment's ViewModelStore, which drops its view models when the
        // fragment is destroyed other than for a configuration change.
        if (activity?.isChangingConfigurations != true) viewModelStore.clear()
    }

    /**
     * The user getters fall back to empty text, or to -1 for the id, when the fragment has no
     * context.
     */
    fun getUserToken(): String {
        return context?.let { SharedHelper.getString(it, SharedHelper.TOKEN) } ?: ""
    }
    fun getUserName(): String {
        return context?.let { SharedHelper.getString(it, SharedHelper.NAME) } ?: ""
    }
    fun getUserID(): Int {
        return context?.let { SharedHelper.getInt(it, SharedHelper.ID) } ?: -1
    }
    val userToken @JvmName("userToken") get() = getUserToken()
    val userName @JvmName("userName") get() = getUserName()
    val userID @JvmName("userID") get() = getUserID()
    @JvmName("bindingOrNull")
    fun getBinding() = binding
    /**
     * The tag is the fragment's id as text. If childFragmentManager already holds a fragment with
     * that tag, nothing is shown, and exceptions from show are swallowed.
     */
    fun showBottomSheet(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        if (childFragmentManager.findFragmentByTag(bottomSheetDialogFragment.id.toString()
            ) == null
        ) {
            try {

                bottomSheetDialogFragment.show(
                    childFragmentManager,
                    bottomSheetDialogFragment.id.toString()
                )

            } catch (e: Throwable) {
            }
        }
    }

    fun showDialog(bottomSheetDialogFragment: DialogFragment) {
        // The tag is the class name, so only one dialog of each class is shown at a time;
        // exceptions are swallowed.
        if (childFragmentManager.findFragmentByTag(bottomSheetDialogFragment::class.java.name) == null) {
            try {

                bottomSheetDialogFragment.show(
                    childFragmentManager,
                    bottomSheetDialogFragment::class.java.name
                )

            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Overload for plain navigation that uses a fade transition in place of the default.
     */
    fun startActivity(activityClass:Class<*>) {
        startActivity(Intent(context,activityClass))
        activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }



}
