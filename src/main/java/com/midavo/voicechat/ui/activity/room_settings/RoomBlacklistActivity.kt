/*
 * Shows the paged list that RoomSettingsViewModel.getBlackList returns, using the admins layout
 * binding and RoomAdminsAdapter. All view wiring waits for root.post. The blackListLiveData
 * observer then toggles the refresh spinner, replacing the adapter rows for page 1 and appending
 * them otherwise. A row click calls addUserToBlackList, and after a valid response it removes the
 * row at its shifted position.
 */
package com.midavo.voicechat.ui.activity.room_settings

import android.graphics.Color
import android.os.Bundle

import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.inject

import com.midavo.voicechat.helper.currentPosition
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityRoomAdminsBinding
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.ui.activity.room.GiftBannerHelper
import com.midavo.voicechat.ui.adapter.RoomAdminsAdapter

class RoomBlacklistActivity : BaseActivity(), RoomAdminsAdapter.UserInteractions {

    /**
     * Nullable so that onDestroy can release the views. It holds the same
     * ActivityRoomAdminsBinding layout as the admins screen.
     */
    private var binding: ActivityRoomAdminsBinding? = null
    private val viewModel by inject<RoomSettingsViewModel>()
    /**
     * Sent by loadApi. A refresh resets it to 1, and each valid response sets it to
     * meta.currentPage, or to 1 if meta is null.
     */
    private var page: Int = 1
    private var lastPage: Int = 1

    /**
     * The binding must be inflated before this runs, otherwise the !! throws.
     */
    override fun setGiftBannerHelper() {
        super.setGiftBannerHelper(
            binding?.bannerGift?.let {
                GiftBannerHelper(it, kotlin.run { lifecycleScope })
            }!!
        )
    }

    private val adminsAdapter = RoomAdminsAdapter("remove", this)

    // Positions removed so far, in order, so a later response can map its clicked position.
    private val removedPositions = mutableListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT

        binding = ActivityRoomAdminsBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        binding?.apply {
            // Deferred so that the listeners, the adapter and the first request are set up after
            // the content view is in place.
            root.post {
                ivBack.setOnClickListener { finish() }

                recyclerView.adapter = adminsAdapter

                loadApi()

                swipeRefreshLayout.setOnRefreshListener {
                    page = 1
                    loadApi()
                }

                // For example, currentPage 2 appends, and a missing meta is treated as page 1,
                // which replaces the list.
                viewModel.blackListLiveData.observe(this@RoomBlacklistActivity) {
                    swipeRefreshLayout.isRefreshing = it.status == ApiStatus.LOADING

                    if (isResponseValid(it)) {
                        it.data?.let { data ->
                            page = data.meta?.currentPage ?: 1
                            lastPage = data.meta?.lastPage ?: 1

                            if (page == 1) adminsAdapter.setAll(data.data)
                            else adminsAdapter.addAll(data.data)
                        }
                    }
                }
            }
        }

    }


    /**
     * The reply is handled by the blackListLiveData observer.
     */
    private fun loadApi() {
        viewModel.getBlackList(
            token = getUserToken(),
            page = page,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onOpenProfile(id: Int) {

    }

    override fun onButtonClicked(id: Int, position: Int) {
        // Count at click time, so that overlapping responses can each map their own position.
        val removalsBefore = removedPositions.size
        viewModel.addUserToBlackList(getUserToken(), id).observe(this) {
            binding?.swipeRefreshLayout?.isRefreshing = it.status == ApiStatus.LOADING

            if (isResponseValid(it)) {
                // Removed only after a valid response, at the clicked position shifted by any
                // removals completed since the button was clicked.
                removedPositions.currentPosition(position, removalsBefore)?.let { current ->
                    adminsAdapter.removeAt(current)
                    // Kept so that later responses account for this removal.
                    removedPositions.add(current)
                }
            }
        }
    }
}
