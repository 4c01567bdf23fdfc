/*
 * A bottom sheet for choosing a room background from two lists: themes from RoomSettingsViewModel
 * and the user's own "room_background" decorations, paged from MyDecorationsViewModel. Setup in
 * onViewCreated requests the themes, registers the tab listener and starts collecting decorations.
 * The tabs swap which adapter the shared RecyclerView shows. Picking a theme sends updateTheme,
 * shows loading until a result arrives, and on a valid response sends a room update over the
 * socket helper and closes the sheet.
 */
package com.midavo.voicechat.ui.fragment.room_bk

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.FragmentRoomBackgroundsBinding
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.ThemesResponse
import com.midavo.voicechat.ui.activity.room_settings.RoomSettingsViewModel
import com.midavo.voicechat.ui.adapter.RoomThemesAdapter
import com.midavo.voicechat.ui.adapter.StoreAdapter
import com.midavo.voicechat.ui.fragment.my_decorations.MyDecorationsViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class FragmentRoomBackgrounds :
    BaseBottomSheet<FragmentRoomBackgroundsBinding>(FragmentRoomBackgroundsBinding::inflate),
    RoomThemesAdapter.OnThemeSelected, TabLayout.OnTabSelectedListener, StoreAdapter.OnItemClicked {
    companion object {
        fun newInstance(): FragmentRoomBackgrounds {
            return FragmentRoomBackgrounds()
        }
    }

    private val viewModel: RoomSettingsViewModel by inject()
    private val adapter = RoomThemesAdapter(this)
    /**
     * Shown on tab 1 and filled from the paging flow collected in onViewCreated.
     */
    internal val myDecorationAdapter = StoreAdapter(this, false)
    internal val myDecorationsViewModel: MyDecorationsViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Posted to the root view's queue, so setup runs after onViewCreated has returned.
            root.post {
                viewModel.getThemes(userToken)
                tabs.addOnTabSelectedListener(this@FragmentRoomBackgrounds)
                recyclerView.adapter = adapter
                viewModel.themesLiveData.observe(viewLifecycleOwner) {
                    // The spinner is visible only while the status is LOADING and hidden for every
                    // other status.
                    progress.visibility = if (it.status == ApiStatus.LOADING) View.VISIBLE
                    else View.GONE
                    if (isResponseValid(it))
                        // A null response or a null data list is passed to setAll as null.
                        adapter.setAll((it.data as ThemesResponse?)?.data)
                }

                // Uses the fragment's lifecycleScope, so collection is tied to the fragment rather
                // than to its view.
                lifecycleScope.launch {
                    myDecorationsViewModel.getDecorations(
                        userToken, type = "room_background",
                        collection = "bag", myID = userID
                    ).collect {
                        myDecorationAdapter.submitData(it)
                    }
                }
            }
        }
    }

    override fun onThemeSelected(id: Int) {
        // Each selection observes a new LiveData returned by updateTheme.
        viewModel.updateTheme(userToken, id).observe(viewLifecycleOwner) {
            if (it.status == ApiStatus.LOADING) showLoading()
            else cancelLoading()
            if (isResponseValid(it)) {
                // If the fragment has no context, the socket update is skipped but dismiss still
                // runs.
                context?.let { ctx ->
                    SocketEventsHelper.sendRoomUpdate(ctx)
                }
                dismiss()
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Reads the tab bar's current position instead of the tab argument, and any position other
        // than 0 or 1 leaves the adapter unchanged.
        if (binding?.tabs?.selectedTabPosition == 0)
            binding?.recyclerView?.adapter = adapter
        else if (binding?.tabs?.selectedTabPosition == 1)
            binding?.recyclerView?.adapter = myDecorationAdapter
    }

    override fun onItemBuy(id: Int, isMain: Boolean) {

    }

    override fun onItemView(path: String) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }
}
