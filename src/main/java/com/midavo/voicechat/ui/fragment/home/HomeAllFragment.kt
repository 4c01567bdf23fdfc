/*
 * Shows rooms in a two-column grid with a full-width slider and fixed-rooms row, fed by LiveData
 * from an injected view model. After the view is created it requests banners and trending senders,
 * and any non-null banners value starts a rooms request. Each rooms response then fetches fixed
 * rooms if none are held yet. Swipe refresh, collection changes and scroll pagination share page
 * and lastPage, and the refresh indicator doubles as the loading flag. Picking a game requests
 * game rooms and joins the first room returned.
 */
package com.midavo.voicechat.ui.fragment.home

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.midavo.voicechat.ui.adapter.SLIDER
import com.midavo.voicechat.ui.adapter.FIXED
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentHomeAllBinding
import com.midavo.voicechat.helper.PaginationScrollListener
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.ui.adapter.RoomsAdapter
import org.koin.android.ext.android.inject

class HomeAllFragment : BaseFragment<FragmentHomeAllBinding>(FragmentHomeAllBinding::inflate),
    RoomsAdapter.OnCollectionRefreshed {
    private val viewModel: HomeRoomsViewModel by inject()
    /**
     * Holds the page the server last reported; refresh and collection changes reset it to 1.
     */
    private var page = 1
    /**
     * Starts equal to page, so isLastPage is true until a response reports a larger lastPage.
     */
    private var lastPage = 1
    private val adapter: RoomsAdapter by lazy { RoomsAdapter(this) }
    var gameType :String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Posted to the root's queue, so this setup runs after onViewCreated has returned.
            root.post {
                getData()
                val layoutManager = GridLayoutManager(context, 2)
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // The slider and the fixed rooms take the full row width
                    override fun getSpanSize(position: Int): Int {
                        // A SLIDER or FIXED item spans both columns and fills its row, while
                        // ordinary rooms sit two per row.
                        return if (adapter.getItemViewType(position) == SLIDER ||
                            adapter.getItemViewType(position) == FIXED) 2 else 1
                    }
                }
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = adapter

                setupObservers(adapter)
                setupPagination()
                // Restarts the list from the first page.
                swipeRefreshLayout.setOnRefreshListener {
                    page = 1
                    loadRooms()
                }
                adapter.setOnLudoClick {
                    gameType = it
                    // Passes the current rooms page, not 1, along with the chosen game.
                    viewModel.getGamesRooms(getUserToken(), page, it)
                }
            }
        }

    }

    private fun setupPagination() {
        binding?.recyclerView?.let {
            it.layoutManager?.let { it1 ->
                object : PaginationScrollListener(it1) {
                    override fun isLastPage(): Boolean {
                        // For example, with page 3 and lastPage 3, scrolling asks for nothing
                        // more.
                        return page == lastPage
                    }

                    override fun isLoading(): Boolean {
                        // The refresh indicator doubles as the in-flight flag, which keeps
                        // scrolling from asking for another page during a request.
                        return binding?.swipeRefreshLayout?.isRefreshing == true
                    }

                    override fun loadMoreItems() {
                        // The request asks for the page after the current one. A valid response
                        // then sets page from the server's currentPage.
                        loadRooms(page + 1)
                    }

                }
            }?.let { it2 -> it.addOnScrollListener(it2) }
        }
    }

    private fun setupObservers(adapter: RoomsAdapter) {
        viewModel.bannersLivedata.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it.status == ApiStatus.SUCCESS)
                adapter.slider = it.data
            // Runs on every non-null status, including failures, so a failed banner request still
            // leads to a rooms load. This is what starts the first page.
            loadRooms()
        }
        viewModel.fixedRoomsLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it.status == ApiStatus.SUCCESS) {
                val data = it.data
                adapter.fixedRooms = data?.data
            }
        }
        viewModel.trendingResponseLivedata.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The indicator is on only while the status is LOADING. isLoading reads it to block
            // further page requests.
            binding?.swipeRefreshLayout?.isRefreshing = it.status == ApiStatus.LOADING
            if (it.status == ApiStatus.SUCCESS) {
                val response = it.data
                if (response != null) {
                    // If meta is missing, both values become 1, which ends pagination.
                    page = response.meta?.currentPage ?: 1
                    lastPage = response.meta?.lastPage ?: 1
                }
            } else viewModel.trendingResponseLivedata.value = null

            // Fixed rooms are fetched only while no value is held, so later pages don't fetch them
            // again.
            if (viewModel.fixedRoomsLiveData.value == null) {
                getFixedRooms()
            }
        }
        viewModel.getGamesRoomsLiveData.observe(viewLifecycleOwner) { roomsList ->
            if (roomsList != null) {
                if (roomsList.size > 0) {
                    // Join the first returned game room
                    val firstRoomUid = roomsList[0]?.uid
                    if (firstRoomUid!=null)
                    {
                        SocketEventsHelper.joinRoom(requireContext(),firstRoomUid)
                    }

                    // Clear the liveData list
                   viewModel.getGamesRoomsLiveData.value?.clear()
                }
            } else {
                // A null list gets a short toast.
                Toast.makeText(requireContext(), "لا يوجد غرفه", Toast.LENGTH_SHORT).show()
            }
        }


        viewModel.trendingLivedata.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A response is applied only if its collection is still the selected one, so results
            // for another tab are dropped. The empty view shows when the adapter has no items.
            if (adapter.selectedCollection == "trending") {
                adapter.setAll(it)
                binding?.empty?.isVisible = adapter.itemCount == 0
            }
        }
        viewModel.followinglivedata.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (adapter.selectedCollection == "following") {
                adapter.setAll(it)
                binding?.empty?.isVisible = adapter.itemCount == 0
            }
        }
        viewModel.trendingLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                it.data?.data?.senders?.let { it1 -> adapter.arrangAdapter.SetData(it1) }
            }
            // The contribution click handler is set again on every emission, null included.
            adapter.setOnSelectOverContribuation {
                findNavController().navigate(R.id.action_homeFragment_to_contributeFragment)
            }
        }


    }

    /**
     * When the selected collection changes, the list restarts from page 1.
     */
    override fun onCollectionRefreshed() {
        page = 1
        loadRooms()
    }

    /**
     * Defaults to the current page, and pagination passes page + 1 instead. The collection is read
     * from the adapter at call time.
     */
    private fun loadRooms(page: Int = this.page) {
        viewModel.getRooms(
            getUserToken(),
            page,
            adapter.selectedCollection,
            ""
        )
    }

    private fun getSlider() = viewModel.getBanner(getUserToken())
    private fun getFixedRooms() = viewModel.getFixedRooms(getUserToken())

    private fun getTrending() {
        viewModel.getTrending(
            getUserToken(),
        )
    }

    /**
     * Only banners and trending are requested here. Rooms follow from the banners observer, and
     * fixed rooms follow from the rooms observer.
     */
    private fun getData() {
        getSlider()
        getTrending()
    }

}

private const val TAG = "HomeAllFragment"
