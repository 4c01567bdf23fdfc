/*
 * Shows a paged list of games: pages come from GamesViewModel as a flow and are fed into
 * GamesAdapter, and tapping an item opens it in a web view.
 */
package com.midavo.voicechat.ui.fragment.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentGamesBinding
import com.midavo.voicechat.ui.activity.web_view.ActivityWebView
import com.midavo.voicechat.ui.adapter.GamesAdapter
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject

class FragmentAllGames : BaseFragment<FragmentGamesBinding>(FragmentGamesBinding::inflate) {
    private val viewModel: GamesViewModel by inject()
    var count = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping an item opens its actionPath in a web view titled with its name; if the fragment
        // has no context, the tap is ignored.
        val adapter = GamesAdapter { bannerDataItem ->
            ActivityWebView.newInstance(
                context ?: return@GamesAdapter,
                bannerDataItem.name,
                bannerDataItem.actionPath,
                ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
            )
        }
        // Setup runs only when the view binding exists; if it is null, nothing is loaded or shown.
        binding?.let { itemBind ->
            viewModel.getGames(userToken)
            itemBind.recyclerView.adapter = adapter
            lifecycleScope.launchWhenCreated {
                adapter.loadStateFlow.collectLatest { _loadStates ->
                }
            }
            lifecycleScope.launchWhenCreated {
                // Each PagingData the flow emits is handed to the adapter, and collection starts
                // once the lifecycle reaches CREATED.
                viewModel.getGames(userToken).collect {
                    adapter.submitData(it)
                }
            }
        }
    }
}
