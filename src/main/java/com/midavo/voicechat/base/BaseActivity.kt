/*
 * Supplies shared behaviour for the app's screens: each activity is wrapped in the saved language
 * and drawn edge to edge. On start it registers two local receivers, one for room actions (join,
 * block, big gift, game banner) and one for seat invitations, and unregisters them on stop.
 * Joining a room runs a chain: joinRoom fetches room info, and checkRoomInfo makes sure
 * RoomService and its socket are up. Then a saved room, a password dialog or a server check leads
 * to joinNow, which fills RoomService's shared LiveData and opens RoomActivity. Every API reply
 * observed here passes through isResponseValid, whose error path can sign the user out or show an
 * animated message card; on HomeActivity a timer also polls the user's status.
 */
package com.midavo.voicechat.base

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.midavo.voicechat.R
import com.midavo.voicechat.helper.NetworkConnectionHelper
import com.midavo.voicechat.helper.PermissionCallback
import com.midavo.voicechat.helper.PermissionHandler
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.isServiceRunning
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.logD
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.BigGiftItem
import com.midavo.voicechat.network.data.GameBanner
import com.midavo.voicechat.network.data.NewRoomResponse
import com.midavo.voicechat.network.data.Room
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.ui.activity.home.HomeActivity
import com.midavo.voicechat.ui.activity.login.LoginActivity
import com.midavo.voicechat.ui.activity.room.GiftBannerHelper
import com.midavo.voicechat.ui.activity.room.RoomActivity
import com.midavo.voicechat.ui.activity.room.bannergames.GameBannerHelper
import com.midavo.voicechat.ui.activity.splash.SplashActivity
import com.midavo.voicechat.ui.dialog.DialogRoomPassword
import com.midavo.voicechat.utils.MyContextWrapper

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject
import org.koin.android.ext.android.inject

import retrofit2.HttpException

/**
 * Implements the function type (PermissionCallback)->Unit, so invoke below receives every result
 * from permissionHandler. Subclasses must supply setGiftBannerHelper, which onStart calls before
 * it registers the receivers.
 */
abstract class BaseActivity : AppCompatActivity(), (PermissionCallback)->Unit {
    /**
     * The one chair-invitation dialog. It is non-null while on screen, which makes later
     * invitations return early until accept or cancel sets it back to null.
     */
    private var dialog: Dialog?=null
    private lateinit var chairInvitationReceiver: BroadcastReceiver
    /**
     * Room id held while a permission request is pending; invoke joins it once permission arrives
     * and then clears it.
     */
    private var tempRoomID: String? = null
    /**
     * Injected by Koin; supplies the room-info, can-join and status requests as LiveData.
     */
    private val viewModel by inject<JoiningRoomViewModel>()
    private var statusTimer: Timer? = null
    /**
     * Timer that hides the message card; kept as a field so a new message can cancel the previous
     * countdown.
     */
    var countDownTimer: CountDownTimer? = null
    private var passwordDialog: DialogRoomPassword? = null
    /**
     * Forwards each permission result to this activity's invoke.
     */
    private val permissionHandler: PermissionHandler = PermissionHandler(this) { invoke(it) }
    protected var giftBannerHelper: GiftBannerHelper? = null
    /**
     * Wraps the base context with the saved app language before super, so the resources of every
     * subclass resolve in that language.
     */
    override fun attachBaseContext(newBase: Context) {
        val lang = SharedHelper.getAppLanguage(newBase)
        val context = MyContextWrapper.wrap(newBase, lang)
        super.attachBaseContext(context)
    }
    protected abstract fun setGiftBannerHelper()
    /**
     * JvmName keeps these setters apart from the JVM setters that the protected var properties
     * already generate under the same names.
     */
    @JvmName("assignGiftBannerHelper")
    protected fun setGiftBannerHelper(helper: GiftBannerHelper?) { giftBannerHelper = helper }
    /**
     * Receives GameBanner items parsed in handleGame; while it is null, game banners are dropped.
     */
    protected var gameBannerHelper: GameBannerHelper? = null
    @JvmName("assignGameBannerHelper")
    protected fun setGameBannerHelper(helper: GameBannerHelper?) { gameBannerHelper = helper }

    /**
     * Handles ROOM_RECEIVER broadcasts by their ACTION_TYPE extra and ignores unknown types. It is
     * registered in onStart and unregistered in onStop, so it acts only while the activity is
     * started.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return //return if empty intent
            val actionType = intent.getStringExtra("ACTION_TYPE") ?: return //return if empty actionType

            when (actionType) {
                "ACTION_JOIN" -> {


                    // From Android 12 (S) a join needs both RECORD_AUDIO and BLUETOOTH_CONNECT;
                    // below that it needs only RECORD_AUDIO. A missing permission is requested one
                    // at a time, audio first, with the room id parked in tempRoomID so invoke can
                    // finish the join.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (permissionHandler.isPermissionGranted(Manifest.permission.RECORD_AUDIO) && permissionHandler.isPermissionGranted(
                                Manifest.permission.BLUETOOTH_CONNECT
                            )) {
                            joinRoom(intent.getStringExtra("ROOM_ID"))
                        }
                        else if (!permissionHandler.isPermissionGranted(Manifest.permission.RECORD_AUDIO)){
                            tempRoomID = intent.getStringExtra("ROOM_ID")
                            permissionHandler.requestPermission(Manifest.permission.RECORD_AUDIO)
                        }else if (!permissionHandler.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
                            tempRoomID = intent.getStringExtra("ROOM_ID")
                            permissionHandler.requestPermission(Manifest.permission.BLUETOOTH_CONNECT)
                        }
                    }else {
                        if (permissionHandler.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
                            joinRoom(intent.getStringExtra("ROOM_ID"))
                        }else {
                            tempRoomID = intent.getStringExtra("ROOM_ID")
                            permissionHandler.requestPermission(Manifest.permission.RECORD_AUDIO)
                        }
                    }
                }

                "ACTION_BLOCKED" -> {
                    // A blocked user is signed out: stored user data is cleared, the splash screen
                    // opens with a fade, and finishAffinity closes this task's activities.
                    SharedHelper.clearUser(this@BaseActivity)
                    startActivity(SplashActivity::class.java)
                    finishAffinity()
                }

                "ACTION_BIG_GIFT" -> {
                    // Missing string extras become nulls; price falls back to 750 and count to 0.
                    val giftItem = BigGiftItem(
                        message = intent.getStringExtra("MESSAGE"),
                        senderName = intent.getStringExtra("USER_NAME"),
                    senderImage = intent.getStringExtra("USER_IMAGE"),
                        receiverImage = intent.getStringExtra("RECIEVER_IMAGE"),
                    receiverName = intent.getStringExtra("RECIEVER_NAME"),
                    decorationPath = intent.getStringExtra("IMAGE_PATH"),
                    price = intent.getIntExtra("PRICE", 750),
                        roomUid = intent.getStringExtra("ROOM_ID"),
                        count = intent.getIntExtra("COUNT", 0)
                        )
                    playBIgGift(giftItem)


                }

                "ACTION_GAME_OX_BANNER"->{
                    // Raw JSON payload, parsed into a GameBanner in handleGame.
                    handleGame(intent.getStringExtra("RTM_DATA"))
                }
            }
        }

    }

    /**
     * Null or empty payloads are ignored. The banner is parsed with Gson and queued on
     * gameBannerHelper, and it is dropped if no helper was set.
     */
    private fun handleGame(rtmData:String?){
        if (rtmData.isNullOrEmpty()) return
        val game = Gson().fromJson(rtmData,GameBanner::class.java)
        val gameHelper = gameBannerHelper ?: return
        gameHelper.add(game)
    }


    /**
     * Flattens a BigGiftItem into the arguments of giftBannerHelper.add, replacing missing names,
     * image path and room id with empty strings. Does nothing if the subclass set no gift helper.
     */
    fun playBIgGift(giftItem: BigGiftItem?) {
        val giftHelper = giftBannerHelper ?: return
        val userName = giftItem?.senderName ?: ""
        val targetName = giftItem?.receiverName ?: ""
        val count = giftItem?.count ?: 750
        val imageUrl = giftItem?.decorationPath ?: ""
        val price = giftItem?.price.toString() ?: "0"
        val roomId = giftItem?.roomUid ?: ""
        giftHelper.add(
            sender = userName,
            receiverUser = targetName,
            decoration = imageUrl,
            price = price,
            counter = count,
            roomId = roomId
        )
    }

    private var showDialogNow = true
    private val listOfGifts = mutableListOf<BigGiftItem>()


    private fun onBigGiftClicked(broadcast: BigGiftItem, view: View) {
        //check if we are in same room or not
        val currentRoomId = RoomService.currentRoomLiveData?.value?.uid
        if (currentRoomId != broadcast.roomUid) {
            joinRoom(broadcast.roomUid)
        }

    }


    private fun getGiftFromPrice(price: Int?): String {
        return when {
            price == null -> "big_gift_1.svga"
            price < 1500 -> "big_gift_1.svga"
            price < 5000 -> "big_gift_2.svga"
            else -> "big_gift_3.svga"
        }
    }

    /**
     * Creates a fresh receiver on each onStart and registers it for CHAIR_INVITATION_DIALOG, not
     * exported outside the app; onStop unregisters it. An invitation shows a dialog only when its
     * userId extra parses to the signed-in user's id; a non-numeric id is swallowed by
     * runCatching.
     */
    private fun chairInvitationListener(){
        try {
            chairInvitationReceiver = object: BroadcastReceiver(){
                override fun onReceive(context: Context?, intent: Intent?) {
                    val userId = intent?.getStringExtra("userId")
                    val chairNum = intent?.getStringExtra("chairNum")
                    val invitationFrom = intent?.getStringExtra("invitationFrom")
                    runCatching {
                          // chairNum.toString() turns a missing chair extra into the text "null",
                          // which the accept button treats as a request for any free chair.
                          if (userId != null && userID == userId.toInt())  showChairInvitationDailog(userId.toString(),chairNum.toString(),invitationFrom.toString())
                    }
                }

            }
            ContextCompat.registerReceiver(
                this,
                chairInvitationReceiver,
                IntentFilter("CHAIR_INVITATION_DIALOG"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: IllegalArgumentException){
            e.printStackTrace()
        }
    }
     /**
      * Shows a non-cancellable dialog with a light dim; its text names the inviter. The views are
      * wired after show, inside runCatching, so a missing view stops the wiring without closing
      * the dialog.
      */
     fun showChairInvitationDailog(userId:String,chairNum:String,invitationFrom:String){
        if (dialog!=null) return
         dialog= Dialog(this)
        dialog?.setContentView(R.layout.dialog_chair_invitaion)
         dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
         dialog?.window?.setDimAmount(0.2f)
        dialog?.setCancelable(false)
         try {
             dialog?.show()
             runCatching {
                 dialog?.findViewById<TextView>(R.id.txt_invitation_from)?.set("$invitationFrom ${resources.getString(R.string.invite_to_mic)}")
                 dialog?.findViewById<Button>(R.id.btn_accept)?.setOnClickListener {

                     // With no chair number, this takes the first chair in list order whose
                     // user_id is empty or "null" and that is not closed. If the chair list is
                     // absent, the click returns early and the dialog stays open. Example: chairs
                     // A taken, B closed, C free sends C's order.
                     if (chairNum == "null") {
                         for (i in (RoomService.chairsLiveData?.value ?: return@setOnClickListener)) {
                             if (i.user_id.isNullOrEmpty() || i.user_id == "null") {
                                 if (i.closed.not()) {

                                     SocketEventsHelper.takeChair(this, i.order)
                                     break
                                 }

                             }
                         }
                     } else {
                         SocketEventsHelper.takeChair(this, chairNum.toInt())
                     }
                     // Dismissing and nulling dialog after the request lets the next invitation
                     // show.
                     dialog?.dismiss()
                     dialog = null

                 }
                 // Cancel only closes the dialog; no chair request is sent.
                 dialog?.findViewById<Button>(R.id.btn_cancel)?.setOnClickListener {
                     dialog?.dismiss()
                     dialog = null
                 }
             }
         } catch (e:Exception){
             e.printStackTrace()
         }
    }

    /**
     * Read from SharedHelper on every access, so they reflect the stored profile at that moment.
     * userID falls back to -1 when getInt yields null. The JvmName annotations free the JVM getter
     * names for the explicit getX functions below, which return the same values.
     */
    val userImage: String? @JvmName("userImage") get()= SharedHelper.getString(this, SharedHelper.PROFILE_URL)
    val userName: String? @JvmName("userName") get()= SharedHelper.getString(this,SharedHelper.NAME)
    val userToken: String @JvmName("userToken") get() = SharedHelper.getString(this, SharedHelper.TOKEN)
    val userID @JvmName("userID") get() = SharedHelper.getInt(this, SharedHelper.ID) ?: -1
    fun getUserImage() = userImage
    fun getUserName() = userName
    fun getUserToken() = userToken
    fun getUserID() = userID

    /**
     * Called by permissionHandler. A grant joins the parked room straight through
     * SocketEventsHelper, skipping the room-info and password steps of joinRoom, then clears
     * tempRoomID. A denial opens the permission settings, and a rationale case explains
     * RECORD_AUDIO with the accept_permission_hint text.
     */
    override fun invoke(p1: PermissionCallback) {
        when(p1) {
            PermissionCallback.DENIED -> {
                permissionHandler.openPermissionSettings()
            }
            PermissionCallback.GENERATED -> {
                tempRoomID?.let {roomId-> SocketEventsHelper.joinRoom(applicationContext,roomId) }
                tempRoomID = null
            }
            PermissionCallback.RATIONAL -> {
                val message = getString(R.string.accept_permission_hint)
                permissionHandler.showRationale(Manifest.permission.RECORD_AUDIO, message)
            }
        }

    }

    /**
     * Starts on the IO dispatcher but does all its work on Main, where LiveData observation must
     * happen. A null id does nothing, and the room that is already current just reopens
     * RoomActivity without effects. Otherwise room info is fetched, the loading indicator follows
     * the LOADING status, and a valid reply goes to checkRoomInfo.
     */
    private fun joinRoom(roomId: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main){
                if (roomId == null) return@withContext
                val currentRoomId = RoomService.currentRoomLiveData?.value?.uid
                if (currentRoomId == roomId) {
                    startRoomActivity(false)
                    return@withContext
                }
                viewModel.getRoomInfo(userToken,roomId).observe(this@BaseActivity) {roomInfo ->
                    if (roomInfo.status == ApiStatus.LOADING) showLoading()
                    else cancelLoading()
                    if (isResponseValid(roomInfo)){
                        val newRoomResponse = (roomInfo.data as? NewRoomResponse)?.data
                        // The current room is left now only when the target is unlocked. For a
                        // locked target the user stays put until the password is accepted, and
                        // joinNow sends the leave.
                        if (newRoomResponse?.isLocked == false) {
                            RoomService.currentRoomLiveData?.value?.uid?.let {
                                SocketEventsHelper.leaveRoom(applicationContext, it)
                            }
                        }
                        checkRoomInfo((roomInfo.data as? NewRoomResponse)?.data)
                    }

                }
            }

        }

    }

    /**
     * When the service is down, it is started and the check repeats after 1 s. When the socket is
     * disconnected, a restart is requested and the check repeats after 1 s. In either case this
     * call returns and the join step below runs only from the repeated check.
     */
    fun checkRoomInfo(data: Room?) {
        // A null room does nothing. Retries run in lifecycleScope, so pending retries stop when
        // the activity is destroyed.
        data?.let { room ->
            if (!isServiceRunning(RoomService::class.java) && userToken.isNullOrEmpty().not()) {
                // The service is started only when a token is stored; without one the check falls
                // through to the socket test.
                startService(Intent(applicationContext, RoomService::class.java))
                // Retries on Main after 1 s with the same room object; nothing is fetched again.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(1000)
                    checkRoomInfo(room)
                }
                return@let

            } else if (RoomService.isSocketConnected != true) {
                SocketEventsHelper.sendRestartSocket(this)
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(1000)
                    checkRoomInfo(room)
                }
                return@let
            }

            // A room matching the saved ROOM_ID is entered at once, without the password step or
            // the can-join request. Other locked rooms ask for a password, and the rest go through
            // the server check.
            if (room.uid == SharedHelper.getString(this, SharedHelper.ROOM_ID)) {
                joinNow(room)
            } else if (room.isLocked == true){
                getPasswordFromUser(room)
            } else {
                canJoinRom(room)
            }

        }

    }

    /**
     * Asks the server whether the user may enter, sending the password only when one was typed; a
     * null uid is sent as an empty string. Only a SUCCESS reply proceeds to joinNow, while errors
     * go through checkError.
     */
    private fun canJoinRom(room: Room, password: String? = null){

        viewModel.canJoinRoom(
            userToken,
            room.uid?:"",
            password
        ).observe(this){joinRoomObj->
            if (joinRoomObj.status == ApiStatus.LOADING) showLoading()
            else cancelLoading()
            if (isResponseValid(joinRoomObj)) joinNow(room)

        }

    }

    /**
     * Leaves the current room if it differs from the new one. After a 200 ms pause, taken only
     * when some room was current, it creates missing RoomService holders, publishes the room,
     * broadcasts ACTION_JOIN and opens RoomActivity with effects. setDefaultValue must run before
     * the assignment, since a null currentRoomLiveData would turn the assignment into a no-op.
     */
    private fun joinNow(room: Room){
        RoomService.currentRoomLiveData?.value?.apply {
            if (!this.equals(room)) sendLeaveRoom(this.uid)
        }
        lifecycleScope.launch {
            if (RoomService.currentRoomLiveData?.value != null) delay(200)
            setDefaultValue()
            RoomService.currentRoomLiveData?.value = room
            startListeners()
            startRoomActivity(true)
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a RoomActivity already in the task and closes the activities
     * above it; showEffects travels as the show-effects extra. A failed start is only logged.
     */
    fun startRoomActivity(showEffects: Boolean) {
        val intent = Intent(this, RoomActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("show-effects", showEffects)
        try {
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends an ACTION_LEAVE for the given room as a SOCKET_RECEIVER broadcast.
     */
    private fun sendLeaveRoom(roomId:String?) {
        val intent = Intent("SOCKET_RECEIVER")
        intent.putExtra("ACTION_TYPE", "ACTION_LEAVE")
        intent.putExtra("ROOM_ID", roomId)
        sendBroadcast(intent)
    }

    /**
     * Creates any missing shared holder in RoomService and leaves existing ones, with their data,
     * untouched.
     */
    private fun setDefaultValue() {
        if (RoomService.currentRoomLiveData == null) RoomService.currentRoomLiveData = MutableLiveData<Room>()
        if (RoomService.usersLiveData == null) RoomService.usersLiveData = MutableLiveData(HashSet())
        if (RoomService.usersHashmap == null) RoomService.usersHashmap = hashMapOf()
        if (RoomService.chairsLiveData == null) RoomService.chairsLiveData = MutableLiveData()
    }

    /**
     * Broadcasts ACTION_JOIN with no room id on SOCKET_RECEIVER; by the time this runs, the room
     * is already published in currentRoomLiveData.
     */
    private fun startListeners() {
        val intent = Intent("SOCKET_RECEIVER")
        intent.putExtra("ACTION_TYPE", "ACTION_JOIN")
        sendBroadcast(intent)
    }

    /**
     * Skipped while the activity is finishing. An open password dialog is dismissed first, and a
     * new one is shown only while the fragment manager has not saved state, since showing after
     * that would throw. The confirmed password goes to canJoinRom with the same room.
     */
    private fun getPasswordFromUser(room: Room) {
        if (!isFinishing) {
            if (passwordDialog?.isVisible == true) { passwordDialog?.dismiss() }
            if (!supportFragmentManager.isStateSaved) {
                passwordDialog = DialogRoomPassword.newInstance(object : DialogRoomPassword.OnRoomPasswordConfirm {
                    override fun onRoomPasswordConfirm(password: String) {
                        canJoinRom(room, password)
                    }
                })
                passwordDialog?.show(supportFragmentManager, "room_password")
            }
        }
    }
    /**
     * Status polling and the service start happen only on HomeActivity; every subclass keeps the
     * screen on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeActivityTransparentStatusBar()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (this is HomeActivity) {
            sceduleCheckForUserStatus()
            if (!userToken.isNullOrEmpty() && !isServiceRunning(RoomService::class.java)) startService(Intent(applicationContext, RoomService::class.java))
        }
    }

    /**
     * Stops the status timer that onCreate started, only on HomeActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this is HomeActivity) cancelCheckUserStatus()
    }

    /**
     * Unregistering first avoids a double registration if onStart runs without a matching onStop;
     * when nothing was registered, the IllegalArgumentException is only logged.
     */
    override fun onStart() {
        super.onStart()
        setGiftBannerHelper()
        chairInvitationListener()

        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        try {
            ContextCompat.registerReceiver(
                this,
                broadcastReceiver,
                IntentFilter("ROOM_RECEIVER"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }


    /**
     * runCatching also covers the case where chairInvitationReceiver was never initialised, since
     * reading an unset lateinit property throws.
     */
    override fun onStop() {
        super.onStop()
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        kotlin.runCatching {
            unregisterReceiver(chairInvitationReceiver)
        }
    }

    /**
     * SUCCESS is the only true result. ERROR hands the throwable to checkError, which may show a
     * message or sign the user out, and then returns false. LOADING and any other status return
     * false with no side effects.
     */
    fun isResponseValid(data: ApiResult<*>): Boolean {
        when (data.status) {
            ApiStatus.SUCCESS -> return true
            ApiStatus.ERROR -> checkError(data.throwable)
            else  -> return false
        }
        return false
    }

    /**
     * A null throwable shows a generic message, or the connection hint when
     * NetworkConnectionHelper reports no connection. Only HttpException is handled further; any
     * other throwable shows nothing.
     */
    private fun checkError(throwable: Throwable?) {
        if (throwable == null) {
            displayServerMessageError(NetworkConnectionHelper.isConnected(), "ERROR!!")
            return
        }
        if (throwable is HttpException) {
            when (throwable.response()?.code()) {
                // 401 clears the stored user, deletes the Firebase messaging token and restarts
                // from the splash screen, closing this task's activities.
                401 ->{ // unauthenticated
                    SharedHelper.clearUser(this)
                        FirebaseMessaging.getInstance().deleteToken()
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finishAffinity()
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
                // 440 shows the server's error body and signs out the same way. On the splash and
                // login screens it navigates nowhere, so those screens only clear the user.
                440 ->{ // unauthenticated
                        displayServerMessageError(true, throwable.response()?.errorBody()?.string())
                    SharedHelper.clearUser(this)
                        FirebaseMessaging.getInstance().deleteToken()
                        if (this is SplashActivity || this is LoginActivity) {
                        } else {
                            val intent = Intent(this, SplashActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(intent)
                            finishAffinity()
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        }
                }
                500->{
                     // The text is not JSON, so getException passes "TemporaryError" through
                     // unchanged.
                     displayServerMessageError(true, "TemporaryError")
                }
                else -> displayServerMessageError(NetworkConnectionHelper.isConnected(), throwable.response()?.errorBody()?.string())
            }
        }
    }

    /**
     * exception is the raw text to show. The card grows from scale 0 to 1 over 800 ms with an
     * empty message, and the text appears when the growth ends. It shows the connection hint only
     * when isNetworkConnected is false, so null counts as connected. If the layout lacks the
     * message views, a toast is shown instead.
     */
    fun displayServerMessageError(isNetworkConnected: Boolean?, exception: String?) {
        kotlin.runCatching {
            val frameMessage: FrameLayout = findViewById(R.id.frame_message)
            val layoutMessage: CardView = findViewById(R.id.card_message)
        // An earlier countdown must not hide this new message while it grows.
        countDownTimer?.cancel()
        // A card still on screen is reset to zero width, so the new message grows again from
        // nothing.
        if (layoutMessage.visibility == View.VISIBLE) layoutMessage.scaleX = 0f
        val message: TextView = findViewById(R.id.message)
        message.set("")
        frameMessage.visibility = View.VISIBLE
        layoutMessage.visibility = View.VISIBLE
        layoutMessage.animate().scaleX(1f).setDuration(800).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                message.set(if (isNetworkConnected == false) getString(R.string.check_internet_connection) else getException(exception))
                countDownTimer?.cancel()
                // Runs for 3000 ms in 500 ms ticks. Only a tick near the 500 ms mark has its
                // remaining time in 400..500, so the card shrinks over the last 500 ms, and
                // onFinish then hides both card and frame.
                countDownTimer = object : CountDownTimer(3000, 500) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (millisUntilFinished in 400..500) {
                            message.set("")
                            layoutMessage.animate().scaleX(0f).setDuration(500).setListener(null).start()
                        }
                    }

                    override fun onFinish() {
                        layoutMessage.visibility = View.GONE
                        frameMessage.visibility = View.GONE
                        countDownTimer?.cancel()
                        countDownTimer = null
                    }
                }
                countDownTimer?.start()
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        }).start()
        }.onFailure {
            Toast.makeText(this,"layout not attached",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Null or empty text gives an empty string, and text that is not a JSON object comes back
     * unchanged.
     */
    fun getException(exception: String?): String {
         if (exception.isNullOrEmpty()) return ""
       return try {
             handleJsonError(JSONObject(exception))
        }catch (e: Throwable){
            exception
        }

    }

    /**
     * Checks errors first, then error, then message, and otherwise uses the whole JSON text. An
     * errors or error value that is neither an object nor a string, such as an array, gives an
     * empty result. Example: {"errors":{"name":["Name is required"]}} yields the array text ["Name
     * is required"], and stripping brackets and quotes leaves Name is required.
     */
    private fun handleJsonError(jsonObject: JSONObject): String {
        logD(jsonObject.toString(),"BaseActivity", "error body")
        var s = ""
        when {
            jsonObject.has("errors") -> {// first non-empty field message, or the plain string
                when {
                    jsonObject.get("errors") is JSONObject -> {
                        jsonObject.getJSONObject("errors").keys().forEach { key ->
                            val value = jsonObject.getJSONObject("errors").getString(key)
                            if (!value.isNullOrEmpty() && s.isNullOrEmpty()) {
                                s = value
                            }
                        }
                    }
                    jsonObject.get("errors") is String ->{
                        s = jsonObject.optString("errors")
                    }
                }

            }
            jsonObject.has("error") -> {// {"error":{"field":"message"}} or {"error":"message"}
                when {
                    jsonObject.get("error") is JSONObject -> {
                        jsonObject.getJSONObject("error").keys().forEach { key ->
                            val value = jsonObject.getJSONObject("error").getString(key)
                            if (!value.isNullOrEmpty() && s.isNullOrEmpty()) {
                                s = value
                            }
                        }
                    }
                    jsonObject.get("error") is String ->{
                        s = jsonObject.optString("error")
                    }
                }

            }
            jsonObject.has("message") -> s = jsonObject.getString("message")
            else -> s = jsonObject.toString()
        }
       return s.replace("]", "").replace("[", "").replace("\"", "")
    }

    /**
     * Each resume starts RoomService when a token is stored and the service is down; otherwise it
     * asks for a socket restart if the socket is not connected. Layouts with overlay_frame show
     * the current room's name and image, hidden when no room is current; that return ends
     * onResume. Any exception is logged.
     */
    override fun onResume() {
        super.onResume()
         try {
             if (!isServiceRunning(RoomService::class.java) && !userToken.isNullOrEmpty()) startService(Intent(applicationContext, RoomService::class.java))
             else if (RoomService.isSocketConnected != true) SocketEventsHelper.sendRestartSocket(this)

             if (findViewById<View>(R.id.overlay_frame)!=null){
                 val room = RoomService.currentRoomLiveData?.value
                 val mRoundLayout: RelativeLayout = findViewById(R.id.overlay_frame)
                 if (room == null){
                     mRoundLayout.visibility = View.GONE
                     return
                 }
                 val title: TextView = findViewById(R.id.title)
                 val image: ShapeableImageView = findViewById(R.id.roomImage)
                 mRoundLayout.visibility = View.VISIBLE
                 title.set(room.name)
                 image.loadImage(room.promotionalImagePath)
             }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Opens cls with a fade instead of the default transition; the blocked-user path uses it.
     */
    fun startActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }


    /**
     * showDialogNow blocks re-entry while a show is in progress and is reset in finally. Each
     * sheet is tagged with its class name, so a second sheet of the same class is skipped while
     * one sits in the fragment manager; show failures are swallowed.
     */
    fun showBottomSheet(bottomSheetDialogFragment: BottomSheetDialogFragment){
        if (!showDialogNow) return
        showDialogNow = false
        try {
            val fragmentManager = supportFragmentManager
            if (fragmentManager.findFragmentByTag(bottomSheetDialogFragment::class.java.name) == null) {
                kotlin.runCatching {
                    bottomSheetDialogFragment.show(fragmentManager,bottomSheetDialogFragment::class.java.name)
                }

            }
        } catch (_: Exception){

        } finally {
            showDialogNow = true
        }
    }
    /**
     * Uses the same class-name tag check as showBottomSheet, without the re-entry flag.
     */
    fun showDialog(bottomSheetDialogFragment: DialogFragment){
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag(bottomSheetDialogFragment::class.java.name) == null) {
            kotlin.runCatching {
                bottomSheetDialogFragment.show(fragmentManager,bottomSheetDialogFragment::class.java.name)
            }


        }
    }

    /**
     * Runs on the timer thread, so the request and its observer move to the UI thread. The reply
     * only goes through isResponseValid, so a 401 or 440 signs the user out.
     */
    private fun checkCurrentStatus() {
        if (userToken.isNullOrEmpty()) return
        runOnUiThread {
            viewModel.checkCurrentStatus(
                userToken
            ).observe(this){
                response->
                isResponseValid(response)

            }
        }
    }
    /**
     * A non-daemon timer makes the first check after 20 s and then repeats every 20 s until
     * cancelCheckUserStatus runs in onDestroy.
     */
    private fun sceduleCheckForUserStatus(){
        try {
            statusTimer = Timer("checkForUserStatus", false)
            statusTimer?.schedule(object : TimerTask() {
                override fun run() {
                    checkCurrentStatus()
                }
            }, 20000, 20000)
        } catch (_: Exception){

        }

    }
    private fun cancelCheckUserStatus(){
        try {
           statusTimer?.cancel()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    /**
     * Lays content edge to edge under a transparent status bar. When the hide-navigation flag is
     * unset, the content root gets extra bottom padding equal to the navigation bar height, on top
     * of its existing padding.
     */
    private fun makeActivityTransparentStatusBar() {
        // Tell the system to not fit any insets, so the content goes edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Set the status bar to be transparent
        window.statusBarColor = Color.TRANSPARENT
        val activity: Activity = this
        if (isSystemNavigationBarVisible(activity)) {
            // Adjust layout to avoid overlap with system navigation bar
            val navigationBarHeight = getSystemNavigationBarHeight(activity)

            // Add padding to the root view to prevent content from being hidden by the navigation bar
            val rootView = activity.findViewById<View>(android.R.id.content)
            rootView.setPadding(
                rootView.paddingLeft,
                rootView.paddingTop,
                rootView.paddingRight,
                rootView.paddingBottom + navigationBarHeight
            )
        }
    }
    /**
     * True unless SYSTEM_UI_FLAG_HIDE_NAVIGATION is set; infix and binds tighter than ==, so the
     * masked bits are what get compared to 0.
     */
    private fun isSystemNavigationBarVisible(activity: Activity): Boolean {
        val decorView = activity.window.decorView
        val uiOptions = decorView.systemUiVisibility
        return uiOptions and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == 0
    }

    /**
     * Reads the platform dimen navigation_bar_height and returns 0 when the resource id is not
     * found.
     */
    private fun getSystemNavigationBarHeight(activity: Activity): Int {
        val resources = activity.resources
        val resourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0 // Navigation bar height could not be determined
        }
    }

    /**
     * true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and false clears only that bit, leaving the other
     * flags; below API M nothing changes.
     */
    fun setStatusBarIconLight(isLightStatusBarEnabled: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            var systemUiVisibility = decorView.systemUiVisibility
            systemUiVisibility = if (isLightStatusBarEnabled) {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            decorView.systemUiVisibility = systemUiVisibility
        }
    }
}
