package com.midavo.voicechat.ui.activity.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityHomeBinding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.ui.activity.create_room.CreateRoomActivity
import com.midavo.voicechat.ui.activity.room.GiftBannerHelper
import com.midavo.voicechat.ui.activity.room.bannergames.GameBannerHelper
import org.koin.android.ext.android.inject

/**
 * Declares a file-private log tag for the home activity.
 */
private const val TAG = "HomeActivity"

/**
 * The home screen: hosts the home navigation graph and switches its tabs from the bottom bar. The
 * gift and game banners of other rooms play over it.
 */
class HomeActivity : BaseActivity() {

    private var binding: ActivityHomeBinding? = null
    private val profileViewModel: UserProfileViewModel by inject()

    override fun setGiftBannerHelper() {
        super.setGiftBannerHelper(binding?.bannerGift?.let { GiftBannerHelper(it, lifecycleScope) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setGameBannerHelper(binding?.gameBanner?.let { GameBannerHelper(it) })

        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment).navController
        binding?.apply {
            tvHome.setOnClickListener { navController.navigate(R.id.homeFragment) }
            tvPosts.setOnClickListener { navController.navigate(R.id.postsFragment) }
            tvInbox.setOnClickListener { navController.navigate(R.id.inboxFragment) }
            tvProfile.setOnClickListener { navController.navigate(R.id.profileFragment) }
            // My room: the user's own room is entered; without one, it is created first
            tvMyRoom.setOnClickListener { profileViewModel.getMyRoom(userToken, userID) }
            closeRoom.setOnClickListener {
                SocketEventsHelper.leaveRoom(this@HomeActivity, RoomService.currentRoomLiveData?.value?.uid)
                overlayFrame.visibility = View.GONE
            }
        }
        profileViewModel.myRoomLiveData.observe(this) { result ->
            if (result == null || !isResponseValid(result)) return@observe
            profileViewModel.myRoomLiveData.value = null
            result.data?.data?.uid?.let { SocketEventsHelper.joinRoom(this, it) } ?: startActivity(CreateRoomActivity::class.java)
        }
    }
}
