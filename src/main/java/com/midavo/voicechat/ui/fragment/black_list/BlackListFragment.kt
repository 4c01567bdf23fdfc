/*
 * Shows the user's blocked list, loads it page by page and lets the user unblock a row. The view
 * model's shared livedata drives the screen: a request posts Loading, which shows the progress
 * bar, and the scroll listener treats that visibility as its loading flag, so no new page is
 * requested until a result hides the bar. Each result sets page and lastPage from the response
 * meta, and the list is replaced for page 1 or appended to after that.
 */
package com.midavo.voicechat.ui.fragment.black_list

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.midavo.voicechat.helper.currentPosition
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.BlackListFragmentBinding
import com.midavo.voicechat.helper.PaginationScrollListener
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.ui.adapter.BlackListAdapter
import org.koin.android.ext.android.inject

class BlackListFragment : BaseFragment<BlackListFragmentBinding>(BlackListFragmentBinding::inflate),
    BlackListAdapter.UserInteractions {

    private val viewModel: BlackListViewModel by inject()
    lateinit var blackListAdapter: BlackListAdapter

    /**
     * Page most recently loaded; the observer sets it to the server's currentPage, or 1 when meta
     * is absent.
     */
    var page = 1
    /**
     * Set from meta.lastPage; paging stops once page equals it, so a one-page list never asks for
     * page 2.
     */
    var lastPage = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ivBack.setOnClickListener { findNavController().navigateUp() }
            blackListAdapter = BlackListAdapter(context, this@BlackListFragment)

            // The first request is sent before the observer is attached, but LiveData keeps its
            // latest value and delivers it once observation starts.
            viewModel.getUserBlackList(userToken, userID, page)

            recyclerViewBlackList.adapter = blackListAdapter
            recyclerViewBlackList.itemAnimator = null

            recyclerViewBlackList.layoutManager?.let { layoutManager ->
                recyclerViewBlackList.addOnScrollListener(object :
                    PaginationScrollListener(layoutManager) {
                    override fun isLastPage(): Boolean {
                        return page == lastPage
                    }

                    override fun isLoading(): Boolean {
                        return binding?.progressBar?.visibility == View.VISIBLE
                    }

                    override fun loadMoreItems() {
                        binding?.progressBar?.visibility = View.VISIBLE
                        // The request asks for the following page, for example page 2 after
                        // page 1. A valid response then sets page from meta.
                        viewModel.getUserBlackList(userToken, userID, page + 1)
                    }
                })
            }

            viewModel.livedata.observe(viewLifecycleOwner) {
                progressBar.visibility = if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
                if (isResponseValid(it)) {
                    it.data?.let { response ->
                        page = response.meta?.currentPage ?: 1
                        lastPage = response.meta?.lastPage ?: 1
                        if (!response.data.isNullOrEmpty()) {
                            if (page == 1) {
                                blackListAdapter.setAll(response.data)
                            } else {
                                blackListAdapter.addAll(response.data)
                            }
                        } else {
                            txtEmpty.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    // Positions removed so far, in order, so a later response can map its clicked position.
    private val removedPositions = mutableListOf<Int>()

    override fun onButtonClicked(id: Int, position: Int) {
        val removalsBefore = removedPositions.size
        // Each click observes its own LiveData from cancelBlock, passing userID as id and the
        // row's id as userId; on a valid result the row is removed and the server's message is
        // shown.
        viewModel.cancelBlock(userToken, userID, id).observe(viewLifecycleOwner) {
            if (isResponseValid(it)) {
                it.data?.let { response ->
                    removedPositions.currentPosition(position, removalsBefore)?.let { current ->
                        blackListAdapter.removeAt(current)
                        removedPositions.add(current)
                    }
                    displayServerMessageError(true, response.meta?.message)
                }
            }
        }
    }

    override fun onOpenProfile(id: Int) {
    }
}
