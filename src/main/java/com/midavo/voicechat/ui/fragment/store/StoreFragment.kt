/*
 * Shows a paged list of store decorations, with one category per tab. The selected tab's position
 * goes through getType to a STORE_CASES name, which loadFromApi passes to both the adapter and the
 * view model. The paging flow that comes back is collected in a single job, and that job is
 * replaced on every reload. The adapter calls back into the fragment to preview an item's
 * animation or to buy it. Purchase results arrive through buyDecorationLiveData, which drives the
 * loading dialog and the server message.
 */
package com.midavo.voicechat.ui.fragment.store

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.google.android.material.tabs.TabLayout
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentStoreBinding
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.playEffectFullScreenSvga
import com.midavo.voicechat.helper.playProfileFullScreenSvga
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.ui.adapter.StoreAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class StoreFragment :
    BaseFragment<FragmentStoreBinding>(FragmentStoreBinding::inflate), StoreAdapter.OnItemClicked,
    TabLayout.OnTabSelectedListener {

    private val viewModel: StoreViewModel by inject()
    private val adapter: StoreAdapter by lazy { StoreAdapter(this) }
    /**
     * Holds the collection of the current tab's paging flow, so only one tab ever feeds the
     * adapter.
     */
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            setuptabs()
            // Click wiring, the first load and the observers run after the root view is posted.
            // The first load is explicit because the tab listener is registered only after the
            // tabs are added, so the initial selection never reaches onTabSelected.
            binding.root.post {
                binding.ivBack.setOnClickListener {
                    findNavController().navigateUp()
                }
                loadFromApi()
                binding.recyclerView.adapter = adapter
                setupObserver()
            }

        }
    }

    private fun setuptabs() {
        binding?.tabs?.let { tabs ->
            tabs.addTab(tabs.newTab().setText(getString(R.string.frames)))
            tabs.addTab(tabs.newTab().setText(getString(R.string.effects)))
            tabs.addTab(tabs.newTab().setText(getString(R.string.room_frames)))
            tabs.addTab(tabs.newTab().setText(getString(R.string.chat_bubble)))
            tabs.addTab(tabs.newTab().setText(getString(R.string.enter_effects)))
            tabs.addTab(tabs.newTab().setText(getString(R.string.room_bk)))
            // getType maps this seventh tab to room_upgrade, so the tab order here must stay in
            // step with that when.
            tabs.addTab(tabs.newTab().setText(getString(R.string.Card)))
            tabs.addOnTabSelectedListener(this)
        }
    }

    private fun setupObserver() {
        // The progress bar shows only while a refresh is loading, not while further pages are
        // appended.
        adapter.addLoadStateListener { binding?.progressBar?.isVisible = LoadState.Loading == it.refresh }

        viewModel.buyDecorationLiveData.observe(viewLifecycleOwner) { result ->
            if (isResponseValid(result)) {
                displayServerMessageError(true, result.data?.meta?.message)
            }
            // The blocking loading dialog stays up only while the purchase request is in LOADING;
            // any other status dismisses it.
            if (result.status == ApiStatus.LOADING) showLoading() else cancelLoading()
        }
    }


    private fun loadFromApi() {
        // Clear the current list before loading the selected tab
        adapter.submitData(lifecycle, PagingData.empty())
        // The adapter's type is updated before the new tab's pages arrive.
        adapter.setType(getType())
        // Cancelling stops the previous tab's flow from submitting pages. For example, switching
        // from tab 0 to tab 1 ends the frame collection before effect loading starts.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.getDecorations(userToken, getType(), "in_store").collect {
                Log.d("StoreLog", "loadFromApi:  " + it)
                adapter.submitData(lifecycle, it)
            }
        }

    }

    private fun getType(): String {
        // Returns an empty string when no tab is selected or the binding is gone.
        return when (binding?.tabs?.selectedTabPosition) {
            0 -> STORE_CASES.frame.name
            1 -> STORE_CASES.effect.name
            2 -> STORE_CASES.room_frame.name
            3 -> STORE_CASES.chat_box.name
            4 -> STORE_CASES.entering_effect.name
            5 -> STORE_CASES.room_background.name
            6 -> STORE_CASES.room_upgrade.name
            else -> ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onItemView(path: String) {
        // Only frame and effect items play a full-screen preview; clicks on other types do
        // nothing.
        if (getType() == STORE_CASES.frame.name) {
            context?.let { playProfileFullScreenSvga(it, path) }
        } else if (getType() == STORE_CASES.effect.name) {
            context?.let { playEffectFullScreenSvga(it, path) }
        }
    }

    override fun onItemBuy(id: Int, isMain: Boolean) {
        // The isMain flag is not passed on; every purchase uses the same arguments apart from the
        // item id.
        viewModel.buyDecorations(userToken, id, 1)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        loadFromApi()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }
}
