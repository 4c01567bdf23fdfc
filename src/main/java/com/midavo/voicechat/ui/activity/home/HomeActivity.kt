package com.midavo.voicechat.ui.activity.home

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityHomeBinding
import com.midavo.voicechat.ui.activity.room.GiftBannerHelper
import com.midavo.voicechat.ui.activity.room.bannergames.GameBannerHelper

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
        }
    }
}
