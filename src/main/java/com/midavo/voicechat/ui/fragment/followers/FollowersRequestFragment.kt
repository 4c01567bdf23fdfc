/*
 * Shows a paged list of users loaded through getUsersFollowersNotFollowing and lets each one be
 * followed from its row. The first page is requested once the view has been laid out; after that a
 * scroll listener asks for the next page while nothing is loading and the last page has not been
 * reached. Each result on the view model's livedata either replaces or extends the adapter,
 * depending on the page number the server reports. A follow call removes its row once the server
 * confirms it.
 */
package com.midavo.voicechat.ui.fragment.followers

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.midavo.voicechat.helper.currentPosition
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FollowersRequestsFragmentBinding
import com.midavo.voicechat.helper.PaginationScrollListener
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.ui.adapter.FollowersRequestsAdapter
import com.midavo.voicechat.ui.fragment.user_friends.UserFriendsViewModel
import org.koin.android.ext.android.inject

class FollowersRequestFragment :
    BaseFragment<FollowersRequestsFragmentBinding>(FollowersRequestsFragmentBinding::inflate),
    FollowersRequestsAdapter.FollowListener {
    lateinit var followersRequestsAdapter: FollowersRequestsAdapter
    private val viewModel: UserFriendsViewModel by inject()
    /**
     * Both values are overwritten from each response's meta, so paging follows the server; since
     * both start at 1, isLastPage stays true until a response reports a higher lastPage.
     */
    var page = 1
    var lastPage = 1
    private val removedPositions = mutableListOf<Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { requestsFragmentBinding ->
            with(requestsFragmentBinding) {
                back.setOnClickListener { findNavController().navigateUp() }
                // Creating the adapter and requesting the first page are deferred until after
                // layout; followersRequestsAdapter is lateinit and must exist before any result is
                // rendered.
                root.post {
                    followersRequestsAdapter =
                        FollowersRequestsAdapter(this@FollowersRequestFragment)
                    recyclerViewFollowersRequests.adapter = followersRequestsAdapter
                    viewModel.getUsersFollowersNotFollowing(userToken, userID, page)
                }
                val linearLayoutManager = LinearLayoutManager(context)
                // With no item animator, appended pages and removed rows change without animation.
                recyclerViewFollowersRequests.itemAnimator = null
                recyclerViewFollowersRequests.layoutManager = linearLayoutManager
                recyclerViewFollowersRequests.layoutManager?.let {
                    recyclerViewFollowersRequests.addOnScrollListener(object :
                        PaginationScrollListener(it) {
                        override fun isLastPage(): Boolean {
                            return page == lastPage
                        }

                        override fun isLoading(): Boolean {
                            // The progress bar doubles as the loading flag; it is visible only
                            // while the latest result is LOADING, which stops repeated page
                            // requests during a fetch.
                            return binding?.progressBar?.isVisible ?: false
                        }

                        override fun loadMoreItems() {
                            // The request asks for the page after the current one, and a valid
                            // response's currentPage then sets page; for example, requesting page
                            // 2 stores currentPage 2.
                            viewModel.getUsersFollowersNotFollowing(userToken, userID, page + 1)
                        }
                    })
                }
                viewModel.livedata.observe(viewLifecycleOwner) { apiResult ->
                    progressBar.isVisible = apiResult.status == ApiStatus.LOADING
                    if (isResponseValid(apiResult)) {
                        apiResult.data?.let { followersResponse ->
                            page = followersResponse.meta?.currentPage ?: 1
                            lastPage = followersResponse.meta?.lastPage ?: 1
                            if (!followersResponse.data.isNullOrEmpty()) {
                                // Page 1 replaces the adapter contents, and any later page is
                                // appended to them.
                                if (page == 1) followersRequestsAdapter.setAll(followersResponse.data)
                                else {
                                    followersRequestsAdapter.addAll(followersResponse.data)
                                }
                            } else {
                                // txtEmpty is shown whenever a page returns no items and is never
                                // hidden again here.
                                txtEmpty.isVisible = true
                            }
                        }
                    }
                }
            }
        }
    }

    override fun follow(userId: Int, adapterPosition: Int) {
        // Each click observes a new LiveData from deleteOrAddFollow, tied to the view's lifecycle.
        val removalsBefore = removedPositions.size
        viewModel.deleteOrAddFollow(userToken, userId)
            .observe(viewLifecycleOwner) { apiResult ->
                binding?.progressBar?.isVisible = apiResult.status == ApiStatus.LOADING
                if (isResponseValid(apiResult)) {
                    apiResult.data?.let { messageResponse ->
                        kotlin.runCatching {
                            // Any exception from removing the row at the adjusted position is
                            // swallowed, so the server message is still shown.
                            removedPositions.currentPosition(adapterPosition, removalsBefore)?.let { position ->
                                followersRequestsAdapter.removeUserAt(position)
                                removedPositions.add(position)
                            }
                        }
                        displayServerMessageError(true, messageResponse.meta?.message)
                    }
                }
            }
    }

}
