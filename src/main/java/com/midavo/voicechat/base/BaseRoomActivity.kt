/*
 * Provides a base activity that joins voice rooms and turns API failures into on-screen messages
 * for the screens built on it. A room request flows from getRoomInfo through checkRoomInfo, where
 * the room is joined at once, after a password dialog, or after a canJoinRoom check, and it ends
 * in joinNow. joinNow fills the static RoomService LiveData, sends socket leave and join
 * broadcasts, and opens RoomActivity. Each ApiResult passes through isResponseValid, which sends
 * errors to checkError, and that either logs the user out to the splash screen or shows an
 * animated message card.
 */
package com.midavo.voicechat.base

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.messaging.FirebaseMessaging
import com.midavo.voicechat.R
import com.midavo.voicechat.helper.NetworkConnectionHelper
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.logD
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.NewRoomResponse
import com.midavo.voicechat.network.data.Room
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.ui.activity.room.RoomActivity
import com.midavo.voicechat.ui.activity.splash.SplashActivity
import com.midavo.voicechat.ui.dialog.DialogRoomPassword
import com.midavo.voicechat.utils.MyContextWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.android.ext.android.inject
import retrofit2.HttpException

private const val TAG = "BaseRoomActivity"

/**
 * Open base class; subclasses inherit the locale wrapping, the room-joining flow, error display
 * and the guarded dialog helpers.
 */
open class BaseRoomActivity : AppCompatActivity() {
    private val viewModel by inject<JoiningRoomViewModel>()

    /**
     * Holds the timer that hides the current message card; it is cancelled and replaced whenever a
     * new message is shown, and set to null once it finishes.
     */
    internal var countDownTimer: CountDownTimer? = null
    private var passwordDialog: DialogRoomPassword? = null
    /**
     * Wraps the context in the saved app language before super runs, so every resource this
     * activity loads uses that locale.
     */
    override fun attachBaseContext(newBase: Context) {

        val language = SharedHelper.getAppLanguage(newBase)
        super.attachBaseContext(MyContextWrapper.wrap(newBase, language))
    }

    fun getUserImage() = SharedHelper.getString(this, SharedHelper.PROFILE_URL)

    fun getUserName() = SharedHelper.getString(this, SharedHelper.NAME)

    fun getUserToken() = SharedHelper.getString(this, SharedHelper.TOKEN)

    /**
     * Gives -1 when no user id is stored.
     */
    fun getUserID() = SharedHelper.getInt(this, SharedHelper.ID) ?: -1
    /**
     * Starts on the IO dispatcher but runs everything on Main, because the LiveData observation
     * and the loading dialog both need the main thread.
     */
    private fun joinRoom(uid: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                if (uid == null) {
                    return@withContext
                }
                // If the app is already in this room, RoomActivity is simply reopened without
                // entry effects and nothing is requested.
                if (RoomService.currentRoomLiveData?.value?.uid.equals(uid)) {
                    startRoomActivity(false)
                    return@withContext
                }
                // The activity is the lifecycle owner, so emissions stop when it is destroyed; the
                // loading dialog is shown while loading and closed on any other status.
                viewModel.getRoomInfo(getUserToken(), uid).observe(this@BaseRoomActivity) {
                    if (it.status == ApiStatus.LOADING) {
                        showLoading(this@BaseRoomActivity)
                    } else {
                        cancelLoading(this@BaseRoomActivity)
                    }
                    if (isResponseValid(it)) {
                        val response = it.data as NewRoomResponse?
                        checkRoomInfo(response?.data)
                    }
                }
            }
        }
    }

    /**
     * Routes a room three ways. If its uid matches the stored ROOM_ID (case-sensitive), it is
     * joined directly with no password or permission check. If it is locked, a password is asked
     * for first. Otherwise the server is asked whether the user may join without a password. A
     * null room does nothing.
     */
    internal fun checkRoomInfo(room: Room?) {
        room?.apply {
            if (uid.equals(
                    SharedHelper.getString(this@BaseRoomActivity, SharedHelper.ROOM_ID),
                    false
                )
            ) {
                // room not changed
                joinNow(this)
            } else if (isLocked == true) {
                getPasswordFromUser(this@apply)
            } else {
                canJoinRom(this@apply)
            }
        }
    }


    /**
     * A null room uid is sent as an empty string; joinNow runs only after a SUCCESS result, and
     * error results go through checkError.
     */
    private fun canJoinRom(room: Room, password: String? = null) {
        viewModel.canJoinRoom(
            getUserToken(), room.uid ?: "", password
        ).observe(this) {
            if (it.status == ApiStatus.LOADING) {
                showLoading(this)
            } else {
                cancelLoading(this)
            }
            if (isResponseValid(it)) {
                // room info success
                joinNow(room)
            }
        }
    }

    /**
     * When a different room is current (compared with !=), a leave broadcast for the old uid is
     * sent first.
     */
    private fun joinNow(room: Room) {
        if (RoomService.currentRoomLiveData?.value != null) {
            val currentRoom = RoomService.currentRoomLiveData?.value
            if (currentRoom != room) {
                sendLeaveRoom(RoomService.currentRoomLiveData?.value?.uid)
            }
        }
        lifecycleScope.launch {
            if (RoomService.currentRoomLiveData?.value != null) {
                // The short wait runs only when a room was already set, and it gives the leave
                // broadcast a head start before the new room replaces the value.
                delay(200)
            }
            // Must run before the assignment below, because that assignment uses a safe call and
            // would silently drop the room if currentRoomLiveData were still null.
            setDefaultValue()
            RoomService.currentRoomLiveData?.value = room
            startListeners()
            startRoomActivity(true)
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing RoomActivity forward and clears the activities
     * above it; "show-effects" is true for a fresh join and false when the user is re-entering the
     * same room.
     */
    internal fun startRoomActivity(showEffects: Boolean) {
        val intent = Intent(this, RoomActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("show-effects", showEffects)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Sends an implicit broadcast with action SOCKET_RECEIVER; only a receiver registered for that
     * action gets it.
     */
    private fun sendLeaveRoom(oldID: String?) {
        // leave old room just like sockets
        val intent = Intent("SOCKET_RECEIVER")
        intent.putExtra("ACTION_TYPE", "ACTION_LEAVE")
        intent.putExtra("ROOM_ID", oldID)
        this.sendBroadcast(intent)
    }

    /**
     * Creates any missing RoomService holders. Ones that already exist are kept, so users and
     * chairs from an earlier session stay unless other code resets them.
     */
    private fun setDefaultValue() {
        if (RoomService.currentRoomLiveData == null) RoomService.currentRoomLiveData =
            MutableLiveData()
        if (RoomService.usersLiveData == null) RoomService.usersLiveData =
            MutableLiveData(hashSetOf())
        if (RoomService.usersHashmap == null) RoomService.usersHashmap = hashMapOf()
        if (RoomService.chairsLiveData == null)
            RoomService.chairsLiveData = MutableLiveData()
    }

    /**
     * Sends the same SOCKET_RECEIVER action as sendLeaveRoom, but with ACTION_JOIN and no room id;
     * the receiver is expected to read the room from currentRoomLiveData, which is set just
     * before.
     */
    private fun startListeners() {
        // join socket listen
        val intent = Intent("SOCKET_RECEIVER")
        intent.putExtra("ACTION_TYPE", "ACTION_JOIN")
        this.sendBroadcast(intent)
    }

    private fun getPasswordFromUser(room: Room) {
        // Any earlier password dialog is dismissed first, so at most one is tracked; a confirmed
        // password goes back through canJoinRom.
        passwordDialog?.dismiss()
        passwordDialog = DialogRoomPassword.newInstance(object :
            DialogRoomPassword.OnRoomPasswordConfirm {

            override fun onRoomPasswordConfirm(password: String) {
                canJoinRom(room, password)

            }
        })
        // An exception from show is swallowed, and then no dialog appears.
        try {
            passwordDialog?.show(supportFragmentManager, "room_password")
        } catch (e: Throwable) {
        }
    }

    /**
     * Only SUCCESS returns true. ERROR shows or handles the failure and returns false, and LOADING
     * or any other status returns false silently, so callers act only on SUCCESS.
     */
    fun isResponseValid(data: ApiResult<*>): Boolean {
        when (data.status) {
            ApiStatus.SUCCESS -> {
                return true
            }
            ApiStatus.ERROR -> {
                checkError(data.throwable)
            }
            else -> {}
        }
        return false
    }


    /**
     * Only HttpException is handled; other throwables and null are ignored with no message.
     */
    private fun checkError(throwable: Throwable?) {
        if (throwable != null) {
            if (throwable is HttpException) {
                val errorCode = throwable.response()?.code()
                when (errorCode) {
                    // Unauthorized: the stored user and the messaging token are cleared, and the
                    // splash screen starts while finishAffinity closes every activity in this
                    // task.
                    401 -> {
                        SharedHelper.clearUser(this)
                        FirebaseMessaging.getInstance().deleteToken()
                        val intent = Intent(this, SplashActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        finishAffinity()
                        overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                    }
                    500 -> {
                        // Passes the literal "TemporaryError"; getException finds it is not JSON
                        // and shows it as it is.
                        displayServerMessageError(true, "TemporaryError")
                    }
                    440 -> {
                        //session expired
                        var connected = true
                        // The server's message is started before logout, but finishAffinity then
                        // closes this activity, so the card may not be seen.
                        displayServerMessageError(
                            connected,
                            throwable.response()?.errorBody()?.string()
                        )
                        SharedHelper.clearUser(this)
                        FirebaseMessaging.getInstance().deleteToken()
                        val intent = Intent(this, SplashActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        finishAffinity()
                        overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )

                    }
                    // A null code means response() returned null; then the error body is null too,
                    // and the card shows either the connectivity text or an empty string.
                    null -> {
                        displayServerMessageError(
                            NetworkConnectionHelper.isConnected(),
                            throwable.response()?.errorBody()?.string()
                        )
                    }
                    else -> {
                        displayServerMessageError(
                            NetworkConnectionHelper.isConnected(),
                            throwable.response()?.errorBody()?.string()
                        )
                    }
                }
            }
        }

    }

    /**
     * A false network flag shows the check-connection text; true or null shows the parsed error.
     * Any missing view throws, which the catch turns into a toast.
     */
    fun displayServerMessageError(isNetworkConnected: Boolean?, exception: String?) {
        try {
            val frameMessage = findViewById<FrameLayout>(R.id.frame_message)
            val cardMessage = findViewById<CardView>(R.id.card_message)
            countDownTimer?.cancel()
            // Zero is View.VISIBLE; a card already on screen is reset to zero width so the grow
            // animation replays from the start.
            if (cardMessage.visibility == 0)
                cardMessage.scaleX = 0F
            val messageText = findViewById<TextView>(R.id.message)
            messageText.set("")
            frameMessage.visibility = View.VISIBLE
            cardMessage.visibility = View.VISIBLE
            // Grows the card over 800 ms, then sets the text and starts a 3 s timer that ticks
            // every 500 ms.
            cardMessage.animate().scaleX(1F).setDuration(800)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        messageText.set(
                            when (isNetworkConnected) {
                                false -> getString(R.string.check_internet_connection)
                                else -> getException(exception)
                            }
                        )
                        countDownTimer?.cancel()
                        countDownTimer = object : CountDownTimer(3000, 500) {
                            override fun onTick(p0: Long) {
                                // Only the tick that lands with 400 to 500 ms left clears the text
                                // and shrinks the card over 500 ms, so the card has shrunk by the
                                // time onFinish hides both views.
                                if (p0 in 400..500) {
                                    messageText?.set("")
                                    cardMessage.animate().scaleX(0F).setDuration(500).setListener(null).start()
                                }
                            }

                            override fun onFinish() {
                                cardMessage.visibility = View.GONE
                                frameMessage.visibility = View.GONE
                                countDownTimer?.cancel()
                                countDownTimer = null
                            }
                        }

                        countDownTimer?.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }).start()

        } catch (e: Throwable) {
            Toast.makeText(this, "layout not attached", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * handle json exception errors, falling back to the raw text when it is not json
     */
    internal fun getException(exception: String?): String {
        // Null or empty gives an empty string; text that JSONObject cannot parse, such as
        // "TemporaryError", throws and is returned unchanged.
        if (exception.isNullOrEmpty()) return ""
        return try {
            handleJsonError(JSONObject(exception))
        } catch (e: Throwable) {
            return exception
        }
    }


    /**
     * extracts a readable message from a json error body
     */
    private fun handleJsonError(jsonObject: JSONObject): String {
        // Checks keys in the order errors, error, message; the result then has every bracket and
        // double quote removed.
        logD(jsonObject.toString(), "BaseRoomActivity", "error body")
        return (if (jsonObject.has("errors")) {

            if (jsonObject.get("errors") is JSONObject) {
                var message = ""
                // Takes the first non-empty value in key order; for example,
                // {"errors":{"name":["is required"]}} gives the array text ["is required"], which
                // the final replaces turn into is required.
                jsonObject.getJSONObject("errors").keys().forEach { key ->
                    var errorMessage = jsonObject.getJSONObject("errors").getString(key.toString())
                    if (errorMessage.isNotEmpty()) {
                        if (message.isEmpty()) {
                            message = errorMessage
                        }
                    }

                }
                message

            } else if (jsonObject.get("errors") is String) {
                jsonObject.optString("errors")
            } else {
                ""
            }

        } else if (jsonObject.has("error")) {
            if (jsonObject.get("error") is JSONObject) {
                var message = ""
                jsonObject.getJSONObject("error").keys().forEach { key ->
                    var errorMessage = jsonObject.getJSONObject("error").getString(key.toString())
                    if (errorMessage.isNotEmpty()) {
                        if (message.isEmpty()) {
                            message = errorMessage
                        }
                    }

                }
                message
            } else if (jsonObject.get("error") is String) {
                jsonObject.optString("error")
            } else {
                ""
            }

        } else if (jsonObject.has("message")) {
            jsonObject.getString("message")

        } else {
            // With none of the known keys, the whole JSON text is returned, also without brackets
            // and quotes.
            jsonObject.toString()
        }).replace("]", "").replace("[", "").replace("\"", "")
    }

    /**
     * In layouts that have overlay_frame, it shows the current room's name and image while a room
     * is active and hides the frame otherwise; errors are only printed.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (findViewById<View>(R.id.overlay_frame) != null) {
                val currentRoom = RoomService.currentRoomLiveData?.value
                val overlayFrame = findViewById<RelativeLayout>(R.id.overlay_frame)
                currentRoom?.let { room ->
                    val title = findViewById<TextView>(R.id.title)
                    val roomImage = findViewById<ShapeableImageView>(R.id.roomImage)
                    overlayFrame.isVisible = true
                    title.set(room.name)
                    roomImage.loadImage(room.promotionalImagePath, 500)

                } ?: run {
                    overlayFrame.isVisible = false
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Plain start with a fade transition, the same animation used by the other navigation calls
     * here.
     */
    fun startActivity(activityClass: Class<*>) {
        this.startActivity(Intent(this, activityClass))
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    /**
     * The fragment class name is used as the tag, so a second sheet of the same class is not shown
     * while one is still attached; exceptions from show are swallowed.
     */
    fun showBottomSheet(bottomSheetDialogFragment: BottomSheetDialogFragment) {

        if (supportFragmentManager.findFragmentByTag(
                bottomSheetDialogFragment::class.java.name.toString()
            ) == null
        ) {
            try {
                bottomSheetDialogFragment.show(
                    supportFragmentManager,
                    bottomSheetDialogFragment::class.java.name.toString()
                )
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Same class-name tag guard as showBottomSheet, for any DialogFragment.
     */
    fun showDialog(bottomSheetDialogFragment: DialogFragment) {
        if (supportFragmentManager.findFragmentByTag(
                bottomSheetDialogFragment::class.java.name.toString()
            ) == null
        ) {
            try {
                bottomSheetDialogFragment.show(
                    supportFragmentManager,
                    bottomSheetDialogFragment::class.java.name.toString()
                )
            } catch (e: Throwable) {
            }
        }
    }


}
