/*
 * The room screen, RoomActivity, with its log tag and the keys of its broadcasts and actions.
 */
package com.midavo.voicechat.ui.activity.room

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.midavo.voicechat.BUMPER
import com.midavo.voicechat.DOMINOES
import com.midavo.voicechat.LUDO
import com.midavo.voicechat.UNO
import com.midavo.voicechat.R
import com.midavo.voicechat.ROOM_TYPE
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityRoomBinding
import com.midavo.voicechat.databinding.PopupGamePriceBinding
import com.midavo.voicechat.databinding.ReportLayoutBinding
import com.midavo.voicechat.helper.ErrorTypes
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.logD
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.margin
import com.midavo.voicechat.helper.playFromAsset
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.helper.showMessageDialog
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.GlobalComboResponse
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.services.AgoraPlayerServices
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.ui.activity.BugReportActivity
import com.midavo.voicechat.ui.activity.home.UserProfileViewModel
import com.midavo.voicechat.ui.activity.music.MusicPickerActivity
import com.midavo.voicechat.ui.activity.room.bannergames.GameBannerHelper
import com.midavo.voicechat.ui.activity.room.charge_gift.ChargeGiftBottomSheet
import com.midavo.voicechat.ui.activity.room.chat.ChatInRoomFragment
import com.midavo.voicechat.ui.activity.room.emotions.EmotionsBottomFragment
import com.midavo.voicechat.ui.activity.room.games.FragmentGames
import com.midavo.voicechat.ui.activity.room.gifts.FragmentSendGifts
import com.midavo.voicechat.ui.activity.room.hearts.FragmentHeartsAnimation
import com.midavo.voicechat.ui.activity.room.more.FragmentRoomMore
import com.midavo.voicechat.ui.activity.room.pk_settings.PKGameBottomSheet
import com.midavo.voicechat.ui.activity.room.room_members_bottom_sheet.BottomSheetFragmentUsersInRoom
import com.midavo.voicechat.ui.activity.room.sos_game.FragmentAcceptSosGame
import com.midavo.voicechat.ui.activity.room.sos_game.FragmentSosPlayer
import com.midavo.voicechat.ui.activity.room.sos_game.FragmentStartSosGame
import com.midavo.voicechat.ui.activity.room.sud_game.QuickStartGameViewModel
import com.midavo.voicechat.ui.activity.room_settings.RoomSettingsActivity
import com.midavo.voicechat.ui.activity.room_settings.RoomSettingsViewModel
import com.midavo.voicechat.ui.activity.roomtype.RoomTypeBottomSheet
import com.midavo.voicechat.ui.activity.web_view.BottomSheetWebViewGameFragment
import com.midavo.voicechat.ui.adapter.RoomAnimatorGifAdapter
import com.midavo.voicechat.ui.adapter.RoomChatAdapter
import com.midavo.voicechat.ui.adapter.SliderAdapter
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs1
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs10
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs11
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs12
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs13
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs14
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs15
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs2
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs3
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs4
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs5
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs6
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs7
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs8
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairs9
import com.midavo.voicechat.ui.fragment.chairs.FragmentChairsGames
import com.midavo.voicechat.ui.fragment.room_contributers.ChairContributersBottomSheet
import com.midavo.voicechat.ui.fragment.room_contributers.RoomContributersBottomSheet
import com.midavo.voicechat.ui.fragment.svga_player_fragment.SVGAPlayerFragment
import com.midavo.voicechat.ui.fragment.svga_player_fragment.SVGAPlayerFragmentEntering
import com.midavo.voicechat.ui.fragment.svga_player_fragment.SVGAPlayerFragmentNew
import com.midavo.voicechat.ui.fragment.user_in_room.UserInRoomFragment
import com.midavo.voicechat.utils.WrapContentLinearLayoutManager
import com.uzairiqbal.circulartimerview.TimeFormatEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.koin.android.ext.android.inject
import tech.sud.mgp.SudMGPWrapper.model.GameConfigModel

/**
 * File-private, so other files can declare their own TAG.
 */
private const val TAG = "RoomActivity"
const val ROOM_BROADCAST_RECEIVER = "ROOM_BROADCAST_RECEIVER"
const val SVGA_LINK = "SVGA_LINK"
const val SVGA_PLAYER_ACTION = "SVGA_PLAYER_ACTION"

const val ACTION_OPEN_CHAIR_KARIZMA = "ACTION_OPEN_CHAIR_KARIZMA"

// ✅ Constants للـ Profile Actions
const val ACTION_OPEN_PROFILE = "ACTION_OPEN_PROFILE"

class RoomActivity : BaseActivity(), RoomChatAdapter.UserChatInteraction,
    FragmentRoomMore.OnMoreItemClicked, UserInRoomFragment.UserInRoomActions {

    private var itemGiftCompoFragment: ItemGiftCompoFragment? = null
    private var broadcastReceiver: BroadcastReceiver? = null
    var binding: ActivityRoomBinding? = null
    private var userEntersEffectsBroadCastReceiver: BroadcastReceiver? = null
    private var returnedBroadcastReceiver: BroadcastReceiver? = null
    private var returnedBroadcastReceiverWon: BroadcastReceiver? = null
    private var messageBroadcastReceiver: BroadcastReceiver? = null
    private var compoBroadcastReceiver: BroadcastReceiver? = null
    private var musicBroadCastReceiver :BroadcastReceiver? = null
    private var svgaReceiver: BroadcastReceiver? = null
    internal var chairsFragment: Fragment? = null
    private var svgaPlayer: SVGAPlayerFragmentNew? = null
    private var svgaPlayerEn: SVGAPlayerFragmentEntering? = null
    internal lateinit var users: ArrayList<Int>
    internal var item: Int? = null
    internal var count: Int? = null
    internal var inStore: Boolean? = null
    private var jobForTimer: Job? = null
    var activiryInForeground = false
    private lateinit var linearSmoothScroller : LinearSmoothScroller








    private val overlayWebViewHelper by lazy { OverlayWebViewHelper(this@RoomActivity) }



    /**
     * This throws if binding is still null, so it must run after onCreate inflates the binding.
     */
    override fun setGiftBannerHelper() {
        val helper = binding?.bannerGift?.let { GiftBannerHelper(it, lifecycleScope) }
        giftBannerHelper = helper!!
    }


    var countImage = -1

    private val gameViewModel: QuickStartGameViewModel = QuickStartGameViewModel()

    /**
     * This is computed on each read, as the stored token can't be read before onCreate. The replace is
     * case-sensitive and strips every occurrence: "Bearer abc" becomes "abc". The stripped value
     * is what switchGame receives.
     */
    val sub get() = getUserToken().replace("Bearer ", "", false)

    val gameConfig: GameConfigModel = gameViewModel.gameConfigModel

    internal val viewModel: RoomSettingsViewModel by inject()

    private val accountViewModel: UserProfileViewModel by inject()

    internal val giftViewModel: GiftsBannerViewModel by inject()

    private val roomAnimatorGifAdapter = RoomAnimatorGifAdapter()
    /**
     * The handler binds to the looper of the thread that constructs the activity. It is null if
     * that thread has no looper, and then gifts are added but never removed.
     */
    private val giftHandler: Handler? = Looper.myLooper()?.let { Handler(it) }


    /**
     * displayNewGift() with no arguments adds nothing, so each run of this runnable only drops the
     * oldest row. Every added gift schedules exactly one such removal.
     */
    private val giftRunnable = Runnable {
        roomAnimatorGifAdapter.removeAt(0)
        displayNewGift()
    }


    internal fun playEnteringBanner(user: User?) {

    }

    private val enteringBannersList = arrayListOf<User>()

    /**
     * onStart repeats, so the old receiver is unregistered first. The first time it is null and
     * the call throws, which is caught.
     */
    private fun initialReceiver() {
        try {
            unregisterReceiver(musicBroadCastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        musicBroadCastReceiver = object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, intent: Intent?) {
                when (intent?.getStringExtra("ACTION_TYPE")) {
                    "ACTION_STOP_MUSIC" -> {
                        binding?.ivMusicPlayer?.visibility = View.GONE
                    }
                }
            }

        }
        ContextCompat.registerReceiver(this, musicBroadCastReceiver, IntentFilter("MUSIC_RECEIVER"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * A row is added only when sender, receiver and icon are all non-null. Each add schedules one
     * removal 2000 ms later (1000 * 2). Ten gifts in quick succession therefore clear about 2 s
     * after each was added, oldest first.
     */
    private fun displayNewGift(
        senderImage: User? = null,
        receiverImage: User? = null,
        giftIcon: String? = null,
        counter: Int = 1
    ) {
        if (senderImage != null && receiverImage != null && giftIcon != null) {
            roomAnimatorGifAdapter.add(senderImage, receiverImage, giftIcon, counter)
            binding?.recyclerGifts?.smoothScrollToPosition(roomAnimatorGifAdapter.itemCount)
            giftHandler?.postDelayed(
                giftRunnable,
                1000.toLong() * 2L
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        try {
            // The show-effects extra decides whether entering effects are fetched for this visit.
            if (intent.getBooleanExtra("show-effects", false))
                startUserEffects()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        listenToWinPrize()
        gameBannerHelper = binding?.gameBanner?.let { GameBannerHelper(it) }
        setupRecyclerGifts()
        // scrollChatToEnd uses this lateinit scroller, so no chat scroll may happen before
        // onCreate reaches this line.
        linearSmoothScroller = RoomSmoothScroller(binding?.recyclerViewChat?.context ?: this)
    }
/**
 * A null game view clears the container. A new view replaces the old one at full size. The chat
 * gets a 490 px margin so it sits clear of the game view. The SVGA frames are hidden here; showSvgaFrames
 * shows them again for chair rooms.
 */
fun setUpSudGameRoom(){
    gameViewModel.gameViewLiveData.removeObservers(this)
    gameViewModel.gameViewLiveData.observe(this) { gameView ->
        if (gameView == null) {
            binding?.gameContainers?.removeAllViews()
        } else {
            binding?.gameContainers?.removeAllViews()
            binding?.gameContainers?.addView(
                gameView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            lifecycleScope.launch(Dispatchers.Main) {
                showPriceGameDelayed()
            }
        }
    }
    SVGAPlayerFragment().hideSvga(false)
        binding?.frameContainerSvga?.visibility = View.GONE
    binding?.svgaPlayerNow?.visibility = View.GONE
gameConfigrationView()

    binding?.recyclerViewChat?.margin(null, 490.0F)
    hideJoinBtnWhenNoEnoughDiamonds()
}

    /**
     * This compares the wallet's diamonds with the room's game price. Equal counts as not enough:
     * 1000 diamonds against a price of 1000 hides the controls, while 1001 shows them. The flags
     * are recomputed both ways, so they reappear when the balance rises. Nothing changes while
     * game_price is null. The !! makes it throw when the stored user has no wallet or diamond
     * value.
     */
    fun hideJoinBtnWhenNoEnoughDiamonds(){
        if (RoomService.currentRoomLiveData.value?.game_price != null ){

        gameConfig.ui.join_btn.hide = SharedHelper.getUser(this).wallet?.diamond!! <= (RoomService.currentRoomLiveData.value?.game_price!!)
        gameConfig.ui.ready_btn.hide = SharedHelper.getUser(this).wallet?.diamond!! <= (RoomService.currentRoomLiveData.value?.game_price!!)
            gameConfig.ui.game_players.hide = SharedHelper.getUser(this).wallet?.diamond!! <= (RoomService.currentRoomLiveData.value?.game_price!!)
            gameConfig.ui.lobby_players.hide = SharedHelper.getUser(this).wallet?.diamond!! <= (RoomService.currentRoomLiveData.value?.game_price!!)
        }
    }


/**
 * game_players is forced hidden here. hideJoinBtnWhenNoEnoughDiamonds runs after this in
 * setUpSudGameRoom and overwrites it whenever a game price is set.
 */
fun gameConfigrationView(){
    gameConfig.ui.ping.hide = true
    gameConfig.ui.version.hide = true
    gameConfig.ui.game_players.hide = true
    gameConfig.ui.game_mvp.hide = true
}







    private fun setupRecyclerGifts() {
       binding?.run {
            recyclerGifts.layoutManager = RoomGiftLayoutManager(this@RoomActivity)
            recyclerGifts.adapter = roomAnimatorGifAdapter
        }
    }

    private fun loadBackGround(url:String?){
        binding?.ivRoomBk?.let {
            Glide.with(it).load(url).fitCenter()
                .error(R.drawable.defualt_place_holder)
                .into(it)
        }
    }

    /**
     * Setup is posted to root so it runs after the first layout pass. The hearts fragment reads
     * frameHear.x and y, which are only meaningful once the view is laid out. Each step has its
     * own try, so one failing step does not skip the rest. onStart repeats after every onStop, so
     * each setup removes its old observer or receiver before adding a new one.
     */
    override fun onStart() {
        super.onStart()
        binding?.run {
            loadBackGround(RoomService.currentRoomLiveData?.value?.theme?.imagePath)
            root.post {
                try {
                    setupRoomInfo()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    setupParticipants()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    setupSVGAPlayer()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    startListenForDisco()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                try {
                    setupEnteringEffects()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                try {
                    setupOnClickListener()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                try {
                    setupChairsListener()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                try {
                    setupViewPager()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                try {
                    setupOpenPorfileListener()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                try {
                    setupSosGamePlayer()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                try {
                    initialReceiver()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
               try {
                   listenToCompo()
               } catch (e: java.lang.Exception) {
                   e.printStackTrace()
               }

                try {
                returnableGift()
              } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                try {
                    returnableGiftWon()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }



            ChairsOPKHelper(this@RoomActivity)

        }
    }





    /**
     * activiryInForeground gates showCompoFragment; it is true only between onResume and onPause.
     */
    override fun onResume() {
        super.onResume()
        activiryInForeground = true
        gameViewModel.sudFSTAPPDecorator.startMG()
      updateMusic()
    }

    override fun onPause() {
        super.onPause()
        activiryInForeground = false
    }

    fun showSvgaFrames() {
        SVGAPlayerFragment().hideSvga(true)
        binding?.frameContainerSvga?.visibility = View.VISIBLE
        binding?.svgaPlayerNow?.visibility = View.VISIBLE
    }

    /**
     * The music icon shows only while a track id is set. The animated drawable is rebuilt on every
     * resume.
     */
    private fun updateMusic(){

        binding?.ivMusicPlayer?.let {
            it.isVisible  = AgoraPlayerServices.currentMusicId != null
            val musicDrawable = WebPDrawable(
                AssetStreamLoader(it.context,"music_playing_webg.webp")
            )
            it.setImageDrawable(musicDrawable)
        }
    }

    private fun setupSosGamePlayer() {
        try {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.game_container, FragmentSosPlayer.newInstance(), ""
                ).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The entry effect plays only when the ENTERINGEFFECT preference is not true, so an unset
     * value counts as enabled.
     */
    private fun setupEnteringEffects() {
        try {
            unregisterReceiver(userEntersEffectsBroadCastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        userEntersEffectsBroadCastReceiver = object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, p1: Intent?) {
                Log.d("devtag", "onReceive : EffectsBroad ")
                if (SharedHelper.getBoolean(applicationContext, SharedHelper.ENTERINGEFFECT) != true) {
                    if (p1 != null) {
                        if (svgaPlayerEn == null) {
                            svgaPlayerEn = SVGAPlayerFragmentEntering.newInstance()
                            try {
                                svgaPlayerEn?.let {
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.frame_container_svgaEn, it, "svga")
                                        .commitNow()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        svgaPlayerEn?.addsvga(p1.getStringExtra("IMAGE_PATH"))
                    }
                }

            }
        }
        try {
        svgaPlayerEn?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_container_svgaEn, it, "svga")
                .commit()
        }
        } catch (e: Exception) {
        }

        ContextCompat.registerReceiver(this, userEntersEffectsBroadCastReceiver, IntentFilter("USER_ENTER_EFFECT"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }
    /**
     * This receiver listens on RETURNED_GIFT_RECEIVER_WON_BIG; returnableGiftWon uses
     * RETURNED_GIFT_RECEIVER_WON.
     */
    private fun returnableGift() {
        val gson = Gson()
        try {
            unregisterReceiver(returnedBroadcastReceiver)
        } catch (e: Exception) {
        }
        returnedBroadcastReceiver = ReturnableGiftReceiver(gson, this)
        ContextCompat.registerReceiver(this, returnedBroadcastReceiver, IntentFilter("RETURNED_GIFT_RECEIVER_WON_BIG"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun returnableGiftWon() {
        val gson = Gson()
        try {
            unregisterReceiver(returnedBroadcastReceiverWon)
        } catch (e: Exception) {
        }
        returnedBroadcastReceiverWon = ReturnableGiftWonReceiver(gson, this)
        ContextCompat.registerReceiver(this, returnedBroadcastReceiverWon, IntentFilter("RETURNED_GIFT_RECEIVER_WON"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * While the banner is visible, new combos are dropped, not queued. Backgrounds exist for 100,
     * 250, 500 and 1000; any other times value uses the 100 background.
     */
    internal fun showComboGift(globalContainer: GlobalComboResponse) {
        if (binding?.userGlobalPrizeImage?.visibility == View.VISIBLE)
            return

        if(binding==null) return

        var message = "${getUserName()}  ${getString(R.string.send_to)} ${globalContainer.user.name}\n يربح${globalContainer.amount} ${globalContainer.times}مره"

        val imageBack = when (globalContainer.times) {
            100 -> R.drawable.bg_lucky_gift_reward_banner_100
            250 -> R.drawable.bg_lucky_gift_reward_banner_250
            500 -> R.drawable.bg_lucky_gift_reward_banner_500
            1000 -> R.drawable.bg_lucky_gift_reward_banner_1000
            else -> R.drawable.bg_lucky_gift_reward_banner_100
        }
        binding?.userGlobalPrizeImage?.setBackgroundResource(imageBack)


        binding?.userGlobalPrizeImage?.text =  message
            binding?.userGlobalPrizeImage?.visibility = View.VISIBLE


           // The banner slides in from x=1000 to x=-20 over 3000 ms, then out to x=-1000 over 700
           // ms and hides, for 3.7 s in total.
           binding?.userGlobalPrizeImage?.apply {
            translationX = 1000f
            animate().translationX(-20f).setDuration(3000).withEndAction{
                animate().translationX(-1000f).setDuration(700).withEndAction{
                    visibility = View.GONE
                }.start()
            }.start()
        }


        binding?.userGlobalPrizeImage?.setOnClickListener {
            // A tap on the banner joins the combo sender's room.
            SocketEventsHelper.joinRoom(this, globalContainer.user.room_uid)
        }

        // The block runs once per combo: after a 5000 ms wait (100 * 50) it plays the count
        // animation. A times value of 10 never plays from here.
        lifecycleScope.launch(Dispatchers.Main) {
            run {
                flow {

                    delay(100 * 50L)
                emit(false)
                }.collect{
               if (globalContainer.times != 10)
                          showComboCountSVGA(globalContainer.times)
                  }
              }


        }
    }

    /**
     * The name-value map is created fresh on each registration and shared only with that receiver.
     */
    private fun listenToCompo() {
        val gson = Gson()
        val eventNameValue = LinkedHashMap<String, com.midavo.voicechat.network.data.DecorationContainer>()
        try {
            unregisterReceiver(compoBroadcastReceiver)
        } catch (e: Exception) {
        }
        compoBroadcastReceiver = ListenToCompoReceiver(gson, eventNameValue, this@RoomActivity)
        ContextCompat.registerReceiver(this, compoBroadcastReceiver, IntentFilter("RETURNED_GIFT_RECEIVER"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }
    /**
     * The WinPrizeCollector is run only while the activity is at least STARTED and restarts after
     * each stop. If binding is still null here, nothing is launched.
     */
    private fun listenToWinPrize() {

        binding?.apply {
            lifecycleScope.launch() {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    WinPrizeCollector(this@RoomActivity, this@apply)(this)
                }
            }


        }
    }



           /**
            * Nothing is shown while the activity is finishing or not in the foreground. The
            * fragment is created once and reused. Each call cancels the previous hide timer, so
            * the container stays visible 8000 ms after the latest combo.
            */
           internal fun showCompoFragment() {
        if (!isFinishing && activiryInForeground) {
            binding?.singleGiftContainer?.visibility = View.VISIBLE
            if (itemGiftCompoFragment == null) {
                itemGiftCompoFragment = ItemGiftCompoFragment()
                supportFragmentManager.beginTransaction().setTransition(
                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                ).replace(R.id.singleGiftContainer, itemGiftCompoFragment!!).commit()
            }
            jobForTimer?.cancel()
            jobForTimer = lifecycleScope.launch(context = Dispatchers.Main) {
                delay(8000)
                binding?.singleGiftContainer?.visibility = View.GONE
            }
            // launch already starts the job, so this start() call has no further effect.
            jobForTimer?.start()
        }
    }

    /**
     * Only 10, 20, 66, 99, 188 and 520 have an asset. Any other value plays nothing, but the 6000
     * ms cleanup still clears and hides the view.
     */
    internal fun showComboCountSVGA(times :Int) {
        var name :String?  = null
        when(times){
            10 -> name = "lucky_gift_combo_count_10.svga"
            20 -> name =  "lucky_gift_combo_count_20.svga"
            66 -> name = "lucky_gift_combo_count_66.svga"
            99 -> name =  "lucky_gift_combo_count_99.svga"
            188 -> name = "lucky_gift_combo_count_188.svga"
            520 -> name =  "lucky_gift_combo_count_520.svga"
        }
        Log.d("devtag", "showComboCountSVGA times : $times")
        if(name != null){
            binding?.comboPrizeSvga?.run {
                visibility = View.VISIBLE
                playFromAsset(name)
            }
        }
        lifecycleScope.launch (Dispatchers.Main){
            delay(6000)
        binding?.comboPrizeSvga?.apply{
            clear()
            visibility = View.GONE
        }
        }
    }


    /**
     * The effects and the decorations are fetched only when entering effects are enabled. Only the
     * first item of each list is used. Old observers are removed first so repeated calls do not
     * stack handlers.
     */
    private fun startUserEffects() {
        svgaPlayerEn = SVGAPlayerFragmentEntering.newInstance()
        if (SharedHelper.getBoolean(applicationContext, SharedHelper.ENTERINGEFFECT) != true) {
            accountViewModel.getUserEffects(getUserToken(), getUserID())
        }
        accountViewModel.effectsLiveData.removeObservers(this)
        accountViewModel.effectsLiveData.observe(this) { event ->
            if (isResponseValid(event!!)) {
                val effects = event.data?.data
                if (effects?.isNotEmpty() == true) {
                    val effect = effects[0]
                    Log.d("devtag", "startUserEffects  ${effect.gifPath}: ")
                    if (SharedHelper.getBoolean(applicationContext, SharedHelper.ENTERINGEFFECT) != true) {

                        Log.d("devtag", "startUserEffects  ${effect.gifPath}: ")

                        svgaPlayerEn?.addsvga(effect.gifPath)
                    }
                }
            }
        }
        // This requests entering_effect decorations from the bag with the value 1. Either response
        // can feed an animation into svgaPlayerEn.
        if (SharedHelper.getBoolean(applicationContext, SharedHelper.ENTERINGEFFECT) != true) {
            accountViewModel.getUserDecorations(
                getUserToken(),
                getUserID(),
                "entering_effect",
                "bag",
                1
            )
        }
        accountViewModel.decorationLivedata.removeObservers(this)
        accountViewModel.decorationLivedata.observe(this) { event ->
            if (isResponseValid(event!!)) {
                val decorations = event.data?.data
                if (decorations?.isNotEmpty() == true) {
                    val decoration = decorations[0]
                    Log.d("devtag", "decorationLivedata : ${decoration.gifPath} ")
                    if (SharedHelper.getBoolean(applicationContext, SharedHelper.ENTERINGEFFECT) != true) {
                        svgaPlayerEn?.addsvga(decoration.gifPath)
                    }
                }
            }
        }
        try {

            svgaPlayerEn?.let {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_container_svgaEn, it, "svga")
                    .commit()
            }

        } catch (e: Exception) {
        }
    }

    /**
     * A missing id extra becomes -1. A missing GAME_PRICE becomes "-1". toString() on a missing
     * name, image or gender passes the text "null". ACTION_BLOCKED closes the room screen.
     */
    private fun setupOpenPorfileListener() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, p1: Intent?) {
                when (p1?.getStringExtra("ACTION_TYPE")) {
                    "ACTION_OPEN_PROFILE" -> {
                        p1?.let {
                            openProfile(it.getIntExtra("id", -1))
                        }

                    }

                    "ACTION_BLOCKED" -> {
                        finish()
                    }

                    "ACTION_START_GAME" -> {
                        showBottomSheet(FragmentStartSosGame.newInstance())
                    }

                    "ACTION_ACCEPT_GAME" -> {
                        showBottomSheet(
                            FragmentAcceptSosGame.newInstance(
                                p1.getStringExtra("GAME_ID"),
                                p1.getStringExtra("USER_NAME").toString(),
                                p1.getStringExtra("USER_IMAGE").toString(),
                                p1.getStringExtra("USER_GENDER").toString(),
                                p1.getStringExtra("GAME_PRICE") ?: "-1"
                            )
                        )
                    }

                    "ACTION_OPEN_CHAIR_KARIZMA" -> {
                        openChairKarizma(p1.getIntExtra("id", -1))
                    }
                    "ACTION_OPEN_PK" -> {
                        showBottomSheet(PKGameBottomSheet.newInstance())
                    }
                }
            }
        }

        ContextCompat.registerReceiver(this, broadcastReceiver, IntentFilter("ROOM_BROADCAST_RECEIVER"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun openChairKarizma(it: Int) {
        showBottomSheet(ChairContributersBottomSheet.newInstance(it))
    }

    private fun setupViewPager() {
        val adapter = SliderAdapter { title, url ->
            showBottomSheet(
                BottomSheetWebViewGameFragment.newInstance(
                    title,
                    url
                )
            )
        }
        binding?.viewPager2?.adapter = adapter
        // Banners are fetched only while the ViewModel holds no value, so a later onStart reuses
        // the cached list. The dots are attached only after data arrives.
        if (viewModel.bannersLivedata.value == null) {
            viewModel.getBanner(getUserToken())
        }
        viewModel.bannersLivedata.removeObservers(this)
        viewModel.bannersLivedata.observe(this) { event ->
            if (isResponseValid(event!!)) {
                adapter.setAll(event.data?.data?.let { ArrayList(it) })
                binding?.dots?.setViewPager2(binding!!.viewPager2)
            }
        }


    }

    /**
     * chairOrder is shared by the observer and the mic click. It resets to -1 on every emission,
     * so the mic sends a mute only while the current user sits in a chair whose order is above 0.
     * User ids are compared as strings.
     */
    private fun setupChairsListener() {
        var chairOrder = -1

            if (RoomService.chairsLiveData == null) {
                RoomService.chairsLiveData = MutableLiveData()
            }
            RoomService.chairsLiveData!!.removeObservers(this@RoomActivity)
            RoomService.chairsLiveData!!.observe(this@RoomActivity) { it ->

                binding?.ivMic?.visibility = View.GONE
                binding?.ivEmotion?.visibility = View.GONE
                chairOrder = -1
                // An empty or null chair list, or one without the current user, leaves the mic and
                // emotion buttons hidden.
                if (it == null || it.isEmpty())
                    return@observe

                val item = it.firstOrNull { item -> item.user_id == getUserID().toString() }
                    ?: return@observe

                binding?.ivMic?.visibility = View.VISIBLE
                binding?.ivEmotion?.visibility = View.VISIBLE
                chairOrder = item.order

                if (item.muted)
                    binding?.ivMic?.setImageResource(R.drawable.ic_mic_muted)
                else
                    binding?.ivMic?.setImageResource(R.drawable.ic_mic_rounded_enabled)

            }



        binding?.run {
            ivMic.setOnClickListener {
                if (chairOrder > 0)
                    SocketEventsHelper.muteChair(
                        this@RoomActivity,
                        chairOrder
                    )
            }
            openOverlay.setOnClickListener {
                it.visibility = View.GONE
                overlayWebViewHelper.playWebView("https://events.example/event/tiktok-live")
            }
            closeWebVIew.setOnClickListener{
               binding?.openOverlay?.visibility = View.VISIBLE
                overlayWebViewHelper.stopWebView()
            }

        }
    }

    /**
     * Only the room owner gets the price menu. The four presets are 1000, 5000, 10000 and 100000.
     * The label changes before the server answers and is set again on success.
     */
    internal fun showPopUpPriceGame() {
        binding?.GAmePrice?.text = RoomService.currentRoomLiveData.value?.game_price.toString()
        if (RoomService.currentRoomLiveData.value?.owner?.id == getUserID()) {
           binding?.gamePriceController?.setOnClickListener { views ->

                    val inflater =
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val popupBinding = PopupGamePriceBinding.inflate(inflater)
                    val popup = PopupWindow(
                        popupBinding.root,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        true
                    )
                    popup.showAsDropDown(views)
                    val anim = AnimationUtils.loadAnimation(views.context, android.R.anim.fade_out)
                    anim.start()
                    popupBinding.priceOne.setOnClickListener {
                        binding?.GAmePrice?.text = "1000"
                        upDataRoomPrice(1000)
                        popup.dismiss()
                    }
                    popupBinding.priceTwo.setOnClickListener {
                        binding?.GAmePrice?.text = "5000"
                        upDataRoomPrice(5000)
                        popup.dismiss()
                    }
                    popupBinding.priceThree.setOnClickListener {
                        binding?.GAmePrice?.text = "10000"
                        upDataRoomPrice(10000)
                        popup.dismiss()
                    }

                    popupBinding.priceFour.setOnClickListener {
                        binding?.GAmePrice?.text = "100000"
                        upDataRoomPrice(100000)
                        popup.dismiss()
                    }

            }
        }
    }


 /**
  * The loading dialog shows during LOADING and is cancelled on any other status. On success the
  * room update is pushed over the socket, and join visibility is rechecked against the new price.
  */
 private fun upDataRoomPrice(price:Int) {
        viewModel.updateRoomPriceGame(
            getUserToken(),
            RoomService.currentRoomLiveData.value?.uid.toString(),
            price).observe(this) { event ->
            if (event?.status == ApiStatus.LOADING)
                showLoading(this)
            else
                cancelLoading(this)
            if (isResponseValid(event!!)) {
                SocketEventsHelper.sendRoomUpdate(
                    this
                )
                binding?.GAmePrice?.text = price.toString()
                hideJoinBtnWhenNoEnoughDiamonds()
        }
    }
 }


    private fun setupOnClickListener() {
        binding?.run {

            reportRoom.setOnClickListener {
                val inflater =
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupBinding = ReportLayoutBinding.inflate(inflater)
                val popup = PopupWindow(
                    popupBinding.root,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    true
                )
                popup.showAsDropDown(it)
                val anim = AnimationUtils.loadAnimation(it.context, android.R.anim.fade_out)
                anim.start()
                popupBinding.reportRoom.setOnClickListener {
                    startActivity(Intent(this@RoomActivity, BugReportActivity::class.java))
                    popup.dismiss()
                }

                // Block only shows a toast and leaves the popup open.
                popupBinding.block.setOnClickListener {
                            Toast.makeText(
                                this@RoomActivity,
                                getString(R.string.add_black_list), Toast.LENGTH_SHORT
                            ).show()

                }

            }

            tvCloseDisco.setOnClickListener {
                SocketEventsHelper.sendStopDiscoMode(it.context)
            }
            ivEmotion.setOnClickListener {
                showBottomSheet(EmotionsBottomFragment.newInstance())
            }
            fabScrollChat.setOnClickListener {
                scrollChatToEnd()
                fabScrollChat.visibility = View.GONE
            }
            tvWriteMessage.setOnClickListener {
                showBottomSheet(BottomSheetSendMessage.newInstance())
            }

            ivMusicPlayer.setOnClickListener{
                showDialog(MusicPlayerDialog.newInstance())
            }

            ivRoomType.setOnClickListener {
                showBottomSheet(RoomTypeBottomSheet.newInstance())
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            tvNumberParticipants.setOnClickListener {
                showBottomSheet(BottomSheetFragmentUsersInRoom.newInstance())
            }
            user1Image.setOnClickListener {
                showBottomSheet(BottomSheetFragmentUsersInRoom.newInstance())
            }
            user2Image.setOnClickListener {
                showBottomSheet(BottomSheetFragmentUsersInRoom.newInstance())
            }
            user3Image.setOnClickListener {
                showBottomSheet(BottomSheetFragmentUsersInRoom.newInstance())
            }
            setupTimerProgress()
            ivGift.setOnClickListener {
                showBottomSheet(
                    FragmentSendGifts.newInstance(
                        selectedUser = null, onPayClick =
                        { openChargeGiftSheet() }, onReturnableClick = { i, c, u, s -> onReturnableClick(i!!, c!!, u!!, s!!, this) }
                    )
                )
            }
            tvRoomCub.setOnClickListener {
                showBottomSheet(RoomContributersBottomSheet.newInstance())
            }

            ivGames.setOnClickListener {
                showBottomSheet(FragmentGames.newInstance())
            }
            ivSettings.setOnClickListener {
                startActivity(Intent(this@RoomActivity, RoomSettingsActivity::class.java))
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            ivRoomMore.setOnClickListener {

                showBottomSheet(FragmentRoomMore.newInstance(this@RoomActivity))
            }

            tvMessages.setOnClickListener {
                onOpenChat()
            }

            // The hearts fragment is created with frameHear's laid-out position, which the posted
            // setup guarantees.
            val hearAnimation =  FragmentHeartsAnimation.newInstance(frameHear.x, frameHear.y)
            try {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_container_hearts, hearAnimation).commit()
            } catch (e: Exception) {
            }

            ivHeart.setOnClickListener {
                disableViewForTime(it, 700, progressBarHeart)
                SocketEventsHelper.sendRandomHeart(it.context)
            }

            // This scope is created on each setupOnClickListener call and is not tied to the
            // activity lifecycle. cancelChildren() stops the previous countdown before a new tap
            // starts one.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            sendRepeat.setOnClickListener {
                sendRepeat.startTimer()
                // A tap resends only when an item is remembered. A null count sends 0. users is
                // lateinit, so it must be assigned before a tap where item is set, or the access
                // throws.
                item?.let {

                    sendReturnedGift(
                        getUserToken(), users,
                        RoomService.currentRoomLiveData?.value?.uid.toString(),
                        count ?: 0, it, this@RoomActivity
                    )
                }
                scope.coroutineContext.cancelChildren()
                scope.launch {
                    // The countdown emits ticks 0..19 with 500 ms after each, so the last tick
                    // arrives about 9.5 s after the tap. The button is hidden when inStore is not
                    // true, at tick 19, or once the timer reports it is no longer started. If
                    // inStore becomes true while the timer is stopped, the timer is restarted and
                    // shown.
                    flow {
                        for (i in 0..19) {
                            emit(i)
                            delay(500L)
                        }
                    }.onEach {
                        if(inStore!=true){
                        sendRepeat.apply {
                            clearCircularTimer()
                            visibility = View.GONE
                        }
                            currentCoroutineContext().cancel()
                        }
                            if (!sendRepeat.isStart && inStore == true) {
                                sendRepeat.apply {
                                    isStart = true
                                    clearCircularTimer()
                                    visibility = View.VISIBLE
                                }

                                sendRepeat.startTimer()
                        }
                        if (it == 19|| !sendRepeat.isStart) {
                            sendRepeat.apply {
                                this.clearCircularTimer()
                                visibility = View.GONE
                            }
                            currentCoroutineContext().cancel()
                        }
                    }.flowOn(Dispatchers.Main)
                        .onCompletion {}.launchIn(scope).start()
                }.start()
            }
        }
    }

    /**
     * Progress is reset to 0 before the listener is installed, so a new start begins from empty.
     */
    private fun setupTimerProgress() {
        binding?.sendRepeat?.run {
            setProgress(0f)
            setCircularTimerListener(
                TimerProgressListener(binding!!),
                20,
                TimeFormatEnum.SECONDS, 10
            )
        }
    }

    /**
     * The flow counts from 0 up to Int.MAX_VALUE, with each value delayed 500 ms. It effectively
     * never ends, so collectors must cancel it.
     */
    internal fun setTimer(): Flow<Int> {
        val timer = (0..Int.MAX_VALUE).asSequence().asFlow().onEach {
            delay(500L)
        }
        return timer
    }

    private fun sendReturnedGift(
        token: String,
        receiversIDs: ArrayList<Int>,
        roomUid: String, quantity: Int, decorationId: Int, context: Context
    ) {
        viewModel.sendReturnedDecorations(
            token, receiversIDs,
            roomUid, quantity, decorationId, getUserID().toString(), context
        )
    }

    /**
     * The view and progress bar are restored on the same looper after time ms; the heart button
     * passes 700.
     */
    private fun disableViewForTime(view: View, time: Long, progressBarHeart: ProgressBar) {
        view.isEnabled = false
        progressBarHeart.visibility = View.VISIBLE
        Looper.myLooper()?.let {
            Handler(it).postDelayed({
                view.isEnabled = true
                progressBarHeart.visibility = View.GONE
            }, time)
        }
    }

    /**
     * The input must be a JSON array of objects, each with string "name" and "value" keys. An
     * empty string, or "null" in any case with surrounding whitespace, gives an empty map. A
     * repeated name keeps the last value. A missing key or malformed text throws JSONException.
     * Example: [{"name":"a","value":"1"}] gives {a=1}.
     */
    fun parseJsonToMap(jsonString: String): Map<String, String> {
        val resultMap = mutableMapOf<String, String>()

        if (jsonString.isEmpty()) {
            return resultMap
        }
        if (jsonString.trim().equals("null", ignoreCase = true)) {
            return resultMap
        }


        val jsonArray = JSONArray(jsonString)

        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)

            val name = jsonObject.getString("name")
            val value = jsonObject.getString("value")

            resultMap[name] = value
        }

        return resultMap
    }
    /**
     * A 200x200 px image arcs from GiftTestPosition to ivRoom's x at y=-1010, via the midpoint.
     * Example: endX=100, oX=500, endY=800 gives mX=300 and mY=(-1010+800)/2=-105. The rise takes
     * 700 ms and the fall 1100 ms, after which the image is removed.
     */
    fun generateImageForGift(data: String) {
        binding?.GiftTestContainer?.visibility = View.VISIBLE

        val layoutParams = FrameLayout.LayoutParams(
            200,
            200,
            Gravity.BOTTOM
        )
        val imageView = ImageView(this)
        imageView.loadImage(data)

        binding?.GiftTestContainer?.addView(imageView, layoutParams)

        val endX: Float = binding?.GiftTestPosition?.x ?: 0F
        val endY: Float = binding?.GiftTestPosition?.y ?: 0F
        val oX: Float = binding?.ivRoom?.x ?: 0F

        val mX: Float = (endX + oX) / 2
        val mY: Float = (-1010F + endY ) / 2

       imageView.apply {
            scaleX = 0.2f
            scaleY = 0.2f
            translationX = endX
            translationY = endY
            animate().scaleX(1f).scaleY(1f).translationX(mX).translationY(mY).setDuration(700)
                .withStartAction {
                }
                .withEndAction {

                animate().scaleX(0.2f).scaleY(0.2f).translationX(oX).translationY(-1010F)
                    .setDuration(1100)
                    .withEndAction {
                    clearAnimation()
                    binding?.GiftTestContainer?.removeView(imageView)
                    visibility = View.GONE
                    x = 0F
                    y = 0F
                }.start()
            }.start()
        }
    }


    private fun setupSVGAPlayer() {
        try {
            unregisterReceiver(svgaReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        svgaPlayer = SVGAPlayerFragmentNew.newInstance()
        svgaReceiver = object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, p1: Intent?) {
                runCatching {

                    val keysJson = p1?.getStringExtra("keys")
                    val keyMap = if (p1 != null && keysJson != null) {
                        parseJsonToMap(keysJson)
                    } else {
                        null
                    }

                    // With a non-empty key map, the full sender and receiver details are passed.
                    // Otherwise, including when parsing fails, only the link and the KeyName,
                    // KeyValue and SenderImg extras are passed.
                    if (keyMap != null && keyMap.isNotEmpty()) {
                        svgaPlayer?.addsvga(
                            p1?.getStringExtra("SVGA_LINK"),
                            keyMap,
                            p1?.getStringExtra("sender_image"),
                            p1?.getStringExtra("receiver_image"),
                            p1?.getStringExtra("sender_name"),
                            p1?.getStringExtra("receiver_name"),
                            p1?.getStringExtra("KeyName"),
                            p1?.getStringExtra("KeyValue"),
                            p1?.getStringExtra("SenderImg")

                        )
                    } else {
                        svgaPlayer?.addsvga(
                            p1?.getStringExtra("SVGA_LINK"),
                            null,
                            null,
                            null,
                            null,
                            null,
                        p1?.getStringExtra("KeyName"),
                        p1?.getStringExtra("KeyValue"),
                        p1?.getStringExtra("SenderImg")
                        )
                    }


                    // A row is added to the gift list only when sender_image, receiver_image and
                    // counter are all present. A missing gift_icon becomes "", which still passes
                    // displayNewGift's non-null check.
                    if (p1?.hasExtra("sender_image") == true &&
                        p1?.hasExtra("receiver_image") == true &&
                        p1?.hasExtra("counter") == true
                    ) runCatching {
                        val senderUser =
                            User(currentProfileImageUrl = p1?.getStringExtra("sender_image") ?: "")
                        val receiverUser =
                            User(currentProfileImageUrl = p1?.getStringExtra("receiver_image") ?: "")
                        var counter = p1?.getIntExtra("counter", 1)
                        var giftIcon = p1?.getStringExtra("gift_icon")
                        displayNewGift(senderUser, receiverUser, giftIcon ?: "" , counter ?: 1)
                    }?.onFailure {
                        logE(it, "RoomActivity", "add gift")
                    }
                }.onFailure {
                    logE(it, "RoomActivity", "received link svga")
                }
            }
        }
        try {
            svgaPlayer?.let {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_container_svga, it, "svga")
                    .commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ContextCompat.registerReceiver(this, svgaReceiver, IntentFilter("SVGA_PLAYER_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * This runs from the room-info observer on every room emission. The adapter is rebuilt with
     * setAll() each time, and the message receiver is unregistered and registered again. Without
     * the unregister, each update would add another live receiver.
     */
    private fun setUpRoomChat() {
        try {
            unregisterReceiver(messageBroadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        chatAdapter = RoomChatAdapter(this)

        binding?.recyclerViewChat?.run {
            layoutManager = WrapContentLinearLayoutManager(this@RoomActivity ,LinearLayoutManager.VERTICAL, false)
            adapter = chatAdapter
            chatAdapter?.setAll()
        }

        messageBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, p1: Intent?) {

                // This scope is not tied to the activity, so a message arriving during teardown
                // still runs notifyMessageAdded.
                CoroutineScope(Dispatchers.Main).launch {
                    notifyMessageAdded()
                }
            }
        }
        ContextCompat.registerReceiver(this, messageBroadcastReceiver, IntentFilter("ACTION_MESSAGE_ADDED"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    internal var chatAdapter: RoomChatAdapter? = null

    /**
     * The scroll is skipped while the RecyclerView is computing layout, since starting one then
     * can throw. The target is the last index: 5 items scroll to position 4. Both early returns
     * leave the scroll button untouched.
     */
    internal fun scrollChatToEnd() {
        binding?.run {
            if (recyclerViewChat?.isComputingLayout == true) return
            val lastPosition = (chatAdapter?.itemCount ?: 0).minus(1)
            if (lastPosition == -1) return
            linearSmoothScroller.targetPosition = lastPosition
            recyclerViewChat?.layoutManager?.startSmoothScroll(linearSmoothScroller)
        }
        binding?.fabScrollChat?.visibility = View.GONE
    }

    private fun loadImage(imageView: ShapeableImageView, user: User?) {

        imageView.loadProfile(user)
    }

    /**
     * The count label shows the full size, but at most three avatars appear. runCatching keeps a
     * failed image load from breaking the observer.
     */
    private fun setupParticipants() {
        if (RoomService.usersLiveData == null) {
            RoomService.usersLiveData = MutableLiveData()
        }
        RoomService.usersLiveData!!.removeObservers(this)
        RoomService.usersLiveData!!.observe(this) {
            if (it != null && binding != null) {
                binding?.run {
                    tvNumberParticipants.set(it.size)
                    if (it.size > 2) {
                        user1Image.visibility = View.VISIBLE
                        user2Image.visibility = View.VISIBLE
                        user3Image.visibility = View.VISIBLE

                        runCatching {
                            loadImage(user1Image, it.elementAt(0))
                            loadImage(user2Image, it.elementAt(1))
                            loadImage(user3Image, it.elementAt(2))
                        }

                    } else if (it.size > 1) {
                        user1Image.visibility = View.VISIBLE
                        user2Image.visibility = View.VISIBLE
                        user3Image.visibility = View.GONE
                        runCatching {
                            loadImage(user1Image, it.elementAt(0))
                            loadImage(user2Image, it.elementAt(1))
                        }
                    } else if (it.size > 0) {
                        user1Image.visibility = View.VISIBLE
                        user2Image.visibility = View.GONE
                        user3Image.visibility = View.GONE
                        runCatching {
                            loadImage(user1Image, it.elementAt(0))
                        }
                    } else {
                        user1Image.visibility = View.GONE
                        user2Image.visibility = View.GONE
                        user3Image.visibility = View.GONE
                    }
                }
            }
        }
    }


    /**
     * These observers are removed on every stop. The onStart setup functions add them again on the
     * next start.
     */
    override fun onStop() {
        super.onStop()
        RoomService.currentRoomLiveData?.removeObservers(this)
        RoomService.usersLiveData?.removeObservers(this)
        RoomService.discoModeLiveData?.removeObservers(this)
        viewModel.bannersLivedata.removeObservers(this)
        RoomService.chairsLiveData?.removeObservers(this)

    }

    /**
     * A user is an admin when listed in subAdmins or equal to superAdmin. The messages button
     * appears only when the more button is hidden, that is, for non-admins. Room type is offered
     * only to the super admin.
     */
    private fun setupRoomInfo() {
        if (RoomService.currentRoomLiveData == null) {
            RoomService.currentRoomLiveData = MutableLiveData()
        }
        RoomService.currentRoomLiveData!!.removeObservers(this@RoomActivity)
        RoomService.currentRoomLiveData!!.observe(this@RoomActivity) {
            if (it != null)
                binding?.run {
                    tvRoomName.set(it.name)
                    tvRoomUid.set(it.uid)
                    tvRoomCub.set(it.cup)
                    ivRoom.loadImage(it.promotionalImagePath, 200)
                    tvWriteMessage.isEnabled = it.messagingActive == true
                    tvWriteMessage.text =
                        if (it.messagingActive == true) getString(R.string.write_a_message) else getString(
                            R.string.chat_disabled
                        )
                        logD(it.subAdmins.toString() , "RoomActivity" , "sub admins")
                     logD(it.superAdmin.toString(),"RoomActivity","admin")

                    val isAdmin =
                        ((((it.subAdmins?.contains(getUserID()) == true) == true)) || it.superAdmin == getUserID())
                    ivSettings.isVisible = isAdmin
                    ivRoomMore.isVisible = isAdmin
                    tvMessages.isVisible = ivRoomMore.visibility != View.VISIBLE
                    ivRoomType.isVisible = it.superAdmin == getUserID()
                    // handleDiscoMode reads ivRoomMore's visibility, so it runs after that is set.
                    handleDiscoMode(it.disco ?: 0)
                    // a running PK round keeps its two halves of the chairs (ChairsOPKHelper)
                    if (RoomService.pkMutableLiveData.value?.started != true) displayDefaultChairs()
                    setUpRoomChat()
                }
        }
    }

    /**
     * Only default1, romantic, default3 and default4 return early when the same chair fragment
     * class is already shown. That early return also skips the background reload and the commit
     * below. Every other type builds and commits a new chairs fragment on every room update. An
     * unknown roomType returns before any commit.
     */
    private fun displayDefaultChairs() {
        if (binding == null)
            return
        RoomService.currentRoomLiveData?.value?.let {

            when (it.roomType) {
                ROOM_TYPE.default1.name -> {
                    showSvgaFrames()
                    binding?.gameContainers?.let { it1 -> it1.removeAllViews() }
                    binding?.recyclerViewChat?.margin(null, 0.0F)
                    if (chairsFragment is FragmentChairs1)
                        return
                    chairsFragment = FragmentChairs1.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                }

                ROOM_TYPE.romantic.name -> {
                    showSvgaFrames()
                    binding?.gameContainers?.let { it1 -> it1.removeAllViews() }
                    binding?.recyclerViewChat?.margin(null, 0.0F)
                    if (chairsFragment is FragmentChairs2)
                        return
                    chairsFragment = FragmentChairs2.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                }

                ROOM_TYPE.default3.name -> {
                    showSvgaFrames()
                    binding?.gameContainers?.let { it1 -> it1.removeAllViews() }
                    binding?.recyclerViewChat?.margin(null, 0.0F)
                    if (chairsFragment is FragmentChairs3)
                        return
                    chairsFragment = FragmentChairs3.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                }

                ROOM_TYPE.default4.name -> {
                    showSvgaFrames()
                    binding?.gameContainers?.let { it1 -> it1.removeAllViews() }
                    binding?.recyclerViewChat?.margin(null, 0.0F)
                    if (chairsFragment is FragmentChairs4)
                        return
                    chairsFragment = FragmentChairs4.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                }

                ROOM_TYPE.default5.name -> {
                    showSvgaFrames()
                    binding?.gameContainers?.let { it1 -> it1.removeAllViews() }
                    binding?.recyclerViewChat?.margin(null, 0.0F)
                    chairsFragment = FragmentChairs5.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                }

                ROOM_TYPE.default6.name -> {
                    showSvgaFrames()
                    binding?.gameContainers?.let { it1 -> it1.removeAllViews() }
                    binding?.recyclerViewChat?.margin(null, 0.0F)
                    chairsFragment = FragmentChairs6.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                }

                ROOM_TYPE.default7.name -> {
                    showSvgaFrames()
                    binding?.gameContainers?.let { it1 -> it1.removeAllViews() }
                    binding?.recyclerViewChat?.margin(null, 0.0F)
                    chairsFragment = null
                    chairsFragment = FragmentChairs7.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                }

                ROOM_TYPE.conversation.name -> {
                    showSvgaFrames()
                    binding?.gameContainers?.let { it1 -> it1.removeAllViews() }
                    binding?.recyclerViewChat?.margin(null, 0.0F)
                    chairsFragment = null
                    chairsFragment = FragmentChairs8.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE

                }

                ROOM_TYPE.party.name -> {
                    showSvgaFrames()
                    binding?.gameContainers?.let { it1 -> it1.removeAllViews() }
                    binding?.recyclerViewChat?.margin(null, 0.0F)
                    chairsFragment = null
                    chairsFragment = FragmentChairs9.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                }

                ROOM_TYPE.default10.name -> {
                    showSvgaFrames()
                    binding?.gameContainers?.let { it1 -> it1.removeAllViews() }
                    binding?.recyclerViewChat?.margin(null, 0.0F)
                    chairsFragment = FragmentChairs10.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                }

                ROOM_TYPE.default11.name -> {
                    showSvgaFrames()
                    binding?.gameContainers?.let { it1 -> it1.removeAllViews() }
                    binding?.recyclerViewChat?.margin(null, 0.0F)
                    chairsFragment = FragmentChairs11.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                }

                ROOM_TYPE.default12.name -> {
                    showSvgaFrames()
                    binding?.gameContainers?.let { it1 -> it1.removeAllViews() }
                    binding?.recyclerViewChat?.margin(null, 0.0F)
                    chairsFragment = FragmentChairs12.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                }

                ROOM_TYPE.default13.name -> {
                    showSvgaFrames()
                    binding?.gameContainers?.let { it1 -> it1.removeAllViews() }
                    binding?.recyclerViewChat?.margin(null, 0.0F)
                    chairsFragment = FragmentChairs13.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                }

                ROOM_TYPE.default14.name -> {
                    showSvgaFrames()
                    binding?.gameContainers?.let { it1 -> it1.removeAllViews() }
                    binding?.recyclerViewChat?.margin(null, 0.0F)
                    chairsFragment = FragmentChairs14.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                }

                ROOM_TYPE.default15.name -> {
                    showSvgaFrames()
                    binding?.gameContainers?.let { it1 -> it1.removeAllViews() }
                    binding?.recyclerViewChat?.margin(null, 0.0F)
                    chairsFragment = FragmentChairs15.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                }

                ROOM_TYPE.ludo.name -> {
                    chairsFragment = FragmentChairsGames.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                    // switchGame receives sub, the token without its "Bearer " prefix.
                    gameViewModel.switchGame(this, RoomService.currentRoomLiveData?.value?.uid.toString(), LUDO, sub)
                    setUpSudGameRoom()
                    binding?.gamePriceController?.margin(null, 145F , 65F)


                }

                ROOM_TYPE.uno.name -> {
                    chairsFragment = FragmentChairsGames.newInstance(
                        null,
                        null, null, it.chair_theme

                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                    gameViewModel.switchGame(this, RoomService.currentRoomLiveData?.value?.uid.toString(), UNO, sub)
                    setUpSudGameRoom()
                    binding?.gamePriceController?.margin(null, 145F , 70F)

                }
                ROOM_TYPE.bumperblaster.name -> {
                    chairsFragment = FragmentChairsGames.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                    gameViewModel.switchGame(this, RoomService.currentRoomLiveData?.value?.uid.toString(), BUMPER, sub)
                    binding?.gamePriceController?.margin(null, 155F , 70F)

                    setUpSudGameRoom()
                }
                ROOM_TYPE.dominoes.name -> {
                    chairsFragment = FragmentChairsGames.newInstance(
                        null,
                        null, null, it.chair_theme
                    )
                    loadBackGround(it.theme?.imagePath)
                    binding?.ivRoomBkGif?.visibility = View.GONE
                    gameViewModel.switchGame(this, RoomService.currentRoomLiveData?.value?.uid.toString(), DOMINOES, sub)
                    setUpSudGameRoom()
                    binding?.gamePriceController?.margin(null, 130F , 50F)

                }

                else -> return
            }
        }

        try {
            chairsFragment?.let {
                // The chairs fragment is tagged "chairs" and kept off the back stack, so back does
                // not return to an older layout.
                supportFragmentManager.beginTransaction().disallowAddToBackStack()
                    .replace(R.id.frame_chairs, it, "chairs").commit()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * After this, svgaPlayer is null, so later SVGA broadcasts reach addsvga on null and play
     * nothing until setupSVGAPlayer runs again.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        try {
            svgaPlayer?.let {
                supportFragmentManager.beginTransaction()
                    .remove(it).commit()
            }

        } catch (e: Exception) {
        }
        svgaPlayer = null


        showMessageDialog(
            this,
            getString(R.string.low_memory),
            ErrorTypes.MESSAGE
        )
    }

    private fun startListenForDisco() {
        if (RoomService.discoModeLiveData == null)
            RoomService.discoModeLiveData = MutableLiveData(0)
        RoomService.discoModeLiveData!!.removeObservers(this)
        RoomService.discoModeLiveData!!.observe(this@RoomActivity) {
            it?.let {

                handleDiscoMode(it)
            }
        }

    }

    /**
     * 0 or less hides the disco image. 1 to 5 pick an image. Any other positive id shows the view
     * with no image (resource 0). The close button needs both an active disco and a visible more
     * button.
     */
    private fun handleDiscoMode(id: Int) {
        binding?.run {
            desco.isVisible = id > 0
            tvCloseDisco.isVisible = (id > 0 && ivRoomMore.isVisible)
            if (id == 0)
                return
            when (id) {

                1 -> desco.setImageResource(R.drawable.disco1)
                2 -> desco.setImageResource(R.drawable.disco2)
                3 -> desco.setImageResource(R.drawable.disco3)
                4 -> desco.setImageResource(R.drawable.disco4)
                5 -> desco.setImageResource(R.drawable.disco5)
                else -> desco.setImageResource(0)
            }
        }
    }

    /**
     * Each receiver is unregistered on its own, so one that fails does not skip the others.
     */
    private fun unregisterQuietly(receiver: BroadcastReceiver?) {
        receiver ?: return
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receivers and field resets share one try block; each unregister goes through
     * unregisterQuietly, so a failing one does not skip the rest.
     */
    override fun onDestroy() {
        overlayWebViewHelper.stopWebView()
        chairsFragment = null
        super.onDestroy()
        try {
            gameViewModel.sudFSTAPPDecorator.pauseMG()
            unregisterQuietly(messageBroadcastReceiver)
            unregisterQuietly(svgaReceiver)
            unregisterQuietly(broadcastReceiver)
            unregisterQuietly(userEntersEffectsBroadCastReceiver)
            unregisterQuietly(musicBroadCastReceiver)
            unregisterQuietly(compoBroadcastReceiver)
            unregisterQuietly(returnedBroadcastReceiver)
            unregisterQuietly(returnedBroadcastReceiverWon)
            this.binding = null
            svgaReceiver = null
            broadcastReceiver = null
            userEntersEffectsBroadCastReceiver = null
            svgaPlayer = null
            this.chairsFragment = null
            this.chatAdapter = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun openProfile(id: Int) {
        showBottomSheet(UserInRoomFragment.newInstance(id, this))
    }

    /**
     * With no track playing the picker opens; otherwise the player dialog opens.
     */
    override fun onOpenMusic() {
        if(AgoraPlayerServices.currentMusicId == null)
            MusicPickerActivity.newInstance(this, false)
        else
        showDialog(MusicPlayerDialog.newInstance())
    }

    override fun onOpenChat() {
        showBottomSheet(ChatInRoomFragment.newInstance())
    }

    override fun acceptGame(gameID: Int) {

    }

    override fun sendGift(id: Int) {
        showBottomSheet(
            FragmentSendGifts.newInstance(
                selectedUser = id, onPayClick =
                {
                    showBottomSheet(
                        ChargeGiftBottomSheet.newInstance()
                    )
                }, onReturnableClick = { i, c, u, s -> onReturnableClick(i!!, c!!, u!!, s!!, binding!!) }
            )
        )
    }

    override fun mention(name: String) {
        showBottomSheet(BottomSheetSendMessage.newInstance("@$name"))
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.report_menu, menu)
        return true
    }

    /**
     * Returns true for every item, so no menu selection reaches the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.report_user) {
            Log.e("ggggggg", "ggggg")
        }
        if (item.itemId == R.id.block) {
            Log.e("ggggggg", "ggggg")
        }
        return true
    }


}
