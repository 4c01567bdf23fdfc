/*
 * Shows one paged list of friends, following or followers, picked by the "users_status" argument
 * that the connections pager sets. Every list request goes through the view model, and a single
 * observer on its livedata handles each response: it copies the server's current and last page
 * into page and lastPage, replaces the list for page 1 and appends for later pages. A scroll
 * listener asks for page + 1 while the progress bar is hidden and page differs from lastPage.
 * Following or unfollowing from a row removes that row, then resets page to 1 and reloads, which
 * replaces the whole list.
 */
package com.midavo.voicechat.ui.fragment.user_friends

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.UserFriendsAndFollowersFragmentBinding
import com.midavo.voicechat.helper.PaginationScrollListener
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.ui.adapter.UserFollowingAndFollowerAdapter
import org.koin.android.ext.android.inject

class UserFriendsAndFollowersFragment :
    BaseFragment<UserFriendsAndFollowersFragmentBinding>(UserFriendsAndFollowersFragmentBinding::inflate),
    UserFollowingAndFollowerAdapter.FollowListener {

    lateinit var userFollowingAndFollowerAdapter: UserFollowingAndFollowerAdapter
    private val viewModel by inject<UserFriendsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            back.setOnClickListener {
                findNavController().navigateUp()
            }
            userFollowingAndFollowerAdapter = UserFollowingAndFollowerAdapter(this@UserFriendsAndFollowersFragment,
                arguments?.getString("users_status"))
            recyclerViewUserFollowersAndFollowing.adapter = userFollowingAndFollowerAdapter
            // Sends the first request for page 1 before the layout manager and scroll listener are
            // attached.
            checkForFragmentStatus()
            recyclerViewUserFollowersAndFollowing.layoutManager = LinearLayoutManager(context)
            recyclerViewUserFollowersAndFollowing.itemAnimator = null
            recyclerViewUserFollowersAndFollowing.layoutManager?.let { layoutManager ->
                recyclerViewUserFollowersAndFollowing.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
                    // Paging stops once the server's current page equals its last page; for
                    // example, with page 3 and lastPage 3 no further request is made.
                    override fun isLastPage(): Boolean = page == lastPage
                    // The progress bar doubles as the loading flag, and loadMoreItems shows it
                    // before requesting, so repeated scroll events don't send the same page twice.
                    override fun isLoading(): Boolean = binding?.progressBar?.visibility == View.VISIBLE
                    override fun loadMoreItems() {
                        binding?.progressBar?.visibility = View.VISIBLE
                        // Asks for the page after the current one. The observer then sets page
                        // from the server's currentPage.
                        checkForFragmentStatus(page + 1)
                    }

                })
            }
            viewModel.livedata.observe(viewLifecycleOwner) {
                progressBar.visibility = if (it.status == ApiStatus.LOADING)
                    View.VISIBLE
                else
                    View.GONE
                if (isResponseValid(it)) {
                    it.data?.apply {
                        // When meta is missing, both values fall back to 1, so paging stops and
                        // the data replaces the list.
                        page = meta?.currentPage ?: 1
                        lastPage = meta?.lastPage ?: 1
                        if (!data.isNullOrEmpty()) {
                            // Page 1 replaces the rows, which covers the first load and the reload
                            // after a follow change; any later page is appended.
                            if (page == 1) {
                                userFollowingAndFollowerAdapter.setAll(this.data)
                            } else {
                                userFollowingAndFollowerAdapter.addAll(this.data)
                            }
                        } else {
                            // An empty response, even for a later page, shows txtEmpty and leaves
                            // the current rows as they are.
                            txtEmpty.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the page the server last reported, not the last page requested.
     */
    var page: Int = 1
    var lastPage: Int = 1

    /**
     * Defaults to the current page; a missing or unknown status sends no request.
     */
    private fun checkForFragmentStatus(page: Int = this.page) {
        if (arguments?.getString("users_status") == "followers") {
            viewModel.getFollowers(userToken, userID, page)
        } else if (arguments?.getString("users_status") == "following") {
            viewModel.getFollowing(userToken, userID, page)
        } else if (arguments?.getString("users_status") == "friends") {
            viewModel.getFriends(userToken, userID, page)
        }
    }

    override fun follow(userId: Int, adapterPosition: Int) {
        // Observes the LiveData that deleteOrAddFollow returns for this user, for as long as the
        // view exists.
        viewModel.deleteOrAddFollow(userToken, userId).observe(viewLifecycleOwner) {
            binding?.progressBar?.visibility = if (it.status == ApiStatus.LOADING)
                View.VISIBLE
            else
                View.GONE
            if (isResponseValid(it)) {
                it.data?.let { response ->
                    try {
                        // Drops the row locally, then reloads from page 1, which replaces the
                        // list. The message and the reload still happen if the removal throws.
                        userFollowingAndFollowerAdapter.removeUserAt(adapterPosition)
                    } catch (_: Exception) {
                    }
                    displayServerMessageError(true, response.meta?.message)
                    // Resetting to 1 makes the reload fetch the first page, and the observer's
                    // page-1 branch then replaces the list.
                    page = 1
                    checkForFragmentStatus()
                }
            }
        }
    }
}

private const val TAG = "UserFriendsAndFollowers"
