/*
 * Renders one page of the room-members sheet. With status 0 it mirrors RoomService.usersLiveData
 * into a MembersInRoomAdapter. Otherwise it loads the user's friends page by page through
 * UserFriendsViewModel into a UserFriendsAdapter. The page and lastPage counters are shared
 * between the scroll listener, which asks for the next page, and the livedata observer, which
 * overwrites them from the response meta and chooses between replacing and appending.
 */
package com.midavo.voicechat.ui.activity.room.room_members_bottom_sheet

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.LayoutRecyclerViewBinding
import com.midavo.voicechat.helper.PaginationScrollListener
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.setLinear
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.FollowersResponse
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.ui.adapter.MembersInRoomAdapter
import com.midavo.voicechat.ui.adapter.UserFriendsAdapter
import com.midavo.voicechat.ui.fragment.user_friends.UserFriendsViewModel
import org.koin.android.ext.android.getKoinScope

class FragmentRecyclerView :
    BaseFragment<LayoutRecyclerViewBinding>(LayoutRecyclerViewBinding::inflate),
    UserFriendsAdapter.UserInteractions {
    companion object {
        /**
         * Set by newInstance and read when the status-0 adapter is built. Being companion storage,
         * it is shared by all instances.
         */
        private var onUserSelect: BottomSheetFragmentUsersInRoom.OnUserSelect? = null


        fun newInstance(
            status: Int,
            onUserSelect: BottomSheetFragmentUsersInRoom.OnUserSelect?
        ): FragmentRecyclerView {
            val bundle = Bundle()

            this.onUserSelect = onUserSelect
            bundle.putInt("status", status)
            val fragment = FragmentRecyclerView()
            fragment.arguments = bundle
            return fragment

        }
    }

    /**
     * The page last loaded. The observer overwrites it with the server's currentPage.
     */
    var page = 1
    var lastPage = 1

    /**
     * Resolved from the Koin scope on first use.
     */
    private val viewmodel: UserFriendsViewModel by lazy { getKoinScope().get<UserFriendsViewModel>() }

    /**
     * The listener set by newInstance when this instance was created.
     */
    private var selectListener: BottomSheetFragmentUsersInRoom.OnUserSelect? = onUserSelect

    override fun onOpenProfile(id: Int) {
        context?.let {
            SocketEventsHelper.openProfile(it, id)
        }
    }

    override fun onInvite(id: Int) {
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            root.post {
                // Status 0 lists the users in the room; otherwise the user's friends, paginated
                if (arguments?.getInt("status") == 0) {
                    val adapter = MembersInRoomAdapter(false, selectListener)
                    recyclerViewMembers.setLinear()
                    recyclerViewMembers.adapter = adapter

                    // usersLiveData is nullable. When it is null, no observer is attached and the
                    // list stays empty.
                    RoomService.usersLiveData?.observe(viewLifecycleOwner) {
                        adapter.setAll(it)
                    }
                } else {
                    val adapter = UserFriendsAdapter(false, this@FragmentRecyclerView)
                    recyclerViewMembers.setLinear()
                    recyclerViewMembers.adapter = adapter

                    // page is still 1 here, so the first page is requested before the scroll
                    // listener is attached.
                    viewmodel.getFriends(userToken, userID, page)
                    recyclerViewMembers.layoutManager?.let {
                        recyclerViewMembers.addOnScrollListener(object : PaginationScrollListener(it) {
                            // Paging stops once page equals lastPage. For example, after page 3
                            // loads with lastPage 3, scrolling requests nothing more.
                            override fun isLastPage(): Boolean = page == lastPage

                            // Loading is read from the progress bar's visibility, which the
                            // observer shows while the status is LOADING. This keeps scroll events
                            // during a request from asking for another page.
                            override fun isLoading(): Boolean = binding?.progressBar?.isVisible == true

                            override fun loadMoreItems() {
                                // The request asks for the page after the current one. A valid
                                // response's currentPage then sets page.
                                viewmodel.getFriends(userToken, userID, page + 1)
                            }
                        })
                    }
                    viewmodel.livedata.observe(viewLifecycleOwner) {
                        progressBar.isVisible = it.status == ApiStatus.LOADING
                        if (isResponseValid(it)) {
                            // If data is null, the list is left unchanged.
                            val data = it.data as FollowersResponse?
                            data?.let { res ->
                                page = res.meta?.currentPage ?: 1
                                lastPage = res.meta?.lastPage ?: 1
                                // Page 1 replaces the list and later pages append. Loading page 2,
                                // for example, adds its items after page 1's.
                                if (page == 1) adapter.setAll(res.data)
                                else adapter.addAll(res.data)

                            }
                        }
                    }
                }
            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared listener only while it still holds this instance's listener.
        if (onUserSelect === selectListener) onUserSelect =null
        selectListener = null
    }

}
