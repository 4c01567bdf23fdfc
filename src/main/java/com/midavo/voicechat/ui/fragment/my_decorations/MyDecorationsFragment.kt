/*
 * Shows the user's own decorations in five tabs, each backed by a paged list from the view model.
 * The selected tab position maps to a decoration type string, and loadFromApi clears the adapter,
 * sets that type on it and collects fresh paging data. Tapping an item previews frames and effects
 * full screen. Buying toggles the default decoration through the view model, and its live-data
 * result shows the server message and reloads the current tab.
 */
package com.midavo.voicechat.ui.fragment.my_decorations

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.google.android.material.tabs.TabLayout
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentMyDecorationsBinding
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.playEffectFullScreenSvga
import com.midavo.voicechat.helper.playProfileFullScreenSvga
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.ui.adapter.StoreAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MyDecorationsFragment : BaseFragment<FragmentMyDecorationsBinding>(FragmentMyDecorationsBinding::inflate),
    StoreAdapter.OnItemClicked,
    TabLayout.OnTabSelectedListener {

    private val viewModel by inject<MyDecorationsViewModel>()
    private val adapter by lazy { StoreAdapter(this, false) }
    private var loadJob: Job? = null

    /**
     * Position 3 yields "chat_box"; with no selection or no binding the type falls back to an
     * empty string.
     */
    private fun getType(): String {
        return when (binding?.tabs?.selectedTabPosition) {
            0 -> DECORATOIN_CASES.frame.name
            1 -> DECORATOIN_CASES.effect.name
            2 -> DECORATOIN_CASES.room_frame.name
            3 -> DECORATOIN_CASES.chat_box.name
            4 -> DECORATOIN_CASES.entering_effect.name
            else -> ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            setuptabs()

            // Deferred until the view is laid out, so the first load runs after the tabs exist and
            // the first tab is selected.
            root.post {
                ivBack.setOnClickListener { findNavController().navigateUp() }
                loadFromApi()
                recyclerView.adapter = adapter
                setupObserver()
            }
        }
    }

    private fun setuptabs() {
        binding?.tabs?.apply {
            addTab(newTab().setText(getString(R.string.frames)))
            addTab(newTab().setText(getString(R.string.effects)))
            addTab(newTab().setText(getString(R.string.room_frames)))
            addTab(newTab().setText(getString(R.string.chat_bubble)))
            addTab(newTab().setText(getString(R.string.enter_effects)))
            // Registered after the tabs are added, so the automatic selection of the first tab
            // does not trigger a load before the adapter is attached.
            addOnTabSelectedListener(this@MyDecorationsFragment)
        }
    }

    private fun setupObserver() {
        adapter.addLoadStateListener {
            // Only the refresh state drives the spinner, so appending further pages shows no
            // progress bar.
            binding?.progressBar?.visibility = if (it.refresh == LoadState.Loading) View.VISIBLE else View.GONE
        }
        viewModel.setDefaultDecorationLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // A valid result reloads the current tab so that the changed default decoration
                // shows in the list.
                if (isResponseValid(it)) {
                    it.data.apply {
                        displayServerMessageError(true, this?.meta?.message)
                        loadFromApi()
                    }
                }

                // Runs for every emission, so the loading dialog follows the request status
                // whether or not it succeeded.
                if (it.status == ApiStatus.LOADING) showLoading() else cancelLoading()
            }
        )
    }

    private fun loadFromApi() {
        // Clearing first keeps the previous tab's items from showing while the new type loads.
        adapter.submitData(
            lifecycle,
            PagingData.empty()
        )
        adapter.setType(getType())
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // runCatching swallows any failure from the flow, which leaves the list empty without
            // an error message.
            runCatching {
                viewModel.getDecorations(userToken, getType(), "bag", userID).collect {
                    adapter.submitData(lifecycle, it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only frame and effect items have a preview; taps on other types do nothing.
     */
    override fun onItemView(path: String) {
        if (getType() == DECORATOIN_CASES.frame.name)
            this.context?.playProfileFullScreenSvga(path)
        else if (getType() == DECORATOIN_CASES.effect.name)
            this.context?.playEffectFullScreenSvga(path)
    }

    /**
     * isMain marks the item that is currently the default, so tapping it removes it and tapping
     * any other item sets it as the default.
     */
    override fun onItemBuy(id: Int, isMain: Boolean) {
        if (!isMain)
            viewModel.setDefaultDecoration(userToken, userID, id)
        else
            viewModel.removeDefaultDecoration(userToken, userID, id)
    }

    /**
     * Every tab change reloads the list with the new tab's type.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        loadFromApi()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
