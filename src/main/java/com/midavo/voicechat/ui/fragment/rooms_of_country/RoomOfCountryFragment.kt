/*
 * Shows a two-column grid of trending rooms for the country named in the fragment arguments, and
 * loads further pages as the user scrolls. The first page is requested directly and later pages by
 * the scroll listener. Every response arrives through one LiveData observer, which updates page,
 * lastPage, the progress bar and the adapter.
 */
package com.midavo.voicechat.ui.fragment.rooms_of_country

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.RoomOfCountryFragmentBinding
import com.midavo.voicechat.helper.PaginationScrollListener
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.RoomsResponse
import com.midavo.voicechat.ui.adapter.CountryRoomsAdapter
import org.koin.android.ext.android.inject

class RoomOfCountryFragment :
    BaseFragment<RoomOfCountryFragmentBinding>(RoomOfCountryFragmentBinding::inflate) {


    /**
     * Holds the page last loaded. It starts at 1, and each valid response overwrites it with
     * meta.currentPage.
     */
    private var page = 1
    private var lastPage = 1
    private val viewModelHome: RoomOfCountryViewModel by inject()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvTitle.text = arguments?.getString("countryName").toString()
            binding?.ivBack?.setOnClickListener {
                findNavController().navigateUp()
            }
        }
        getRooms()
    }

    private fun getRooms() {
        val roomsAdapter = CountryRoomsAdapter()
        binding?.apply {
            recyclerViewRooms.adapter = roomsAdapter
            recyclerViewRooms.layoutManager = GridLayoutManager(context, 2)
            recyclerViewRooms.itemAnimator = null
            val layoutManager = recyclerViewRooms.layoutManager
            layoutManager?.let {
                recyclerViewRooms.addOnScrollListener(object :
                    PaginationScrollListener(it) {
                    override val isLastPage: Boolean
                        get() = this@RoomOfCountryFragment.page == lastPage
                    // A visible progress bar means a request is still running, so the listener
                    // asks for no further page until the observer hides the bar.
                    override val isLoading: Boolean
                        get() = binding?.progressBar?.visibility == View.VISIBLE

                    override fun loadMoreItems() {
                        binding?.progressBar?.visibility = View.VISIBLE
                        // The request asks for the page after the current one, e.g. 2 after 1.
                        // A valid response then sets page from meta.
                        viewModelHome.getRoomsByCountry(
                            getUserToken(),
                            this@RoomOfCountryFragment.page + 1,
                            collection = "trending",
                            country_id = arguments?.get("countryId").toString()
                        )
                    }
                })
            }
        }

        viewModelHome.getRoomsByCountry(
            getUserToken(),
            page,
            collection = "trending",
            country_id = arguments?.get("countryId").toString()
        )

        viewModelHome.roomsByCountryResponseLivedata
            .observe(viewLifecycleOwner) { result ->
                binding?.progressBar?.visibility =
                    if (result.status == ApiStatus.LOADING) View.VISIBLE else View.GONE

                if (result.isResponseValid()) {
                    val data = result.data as RoomsResponse?
                    data?.let {
                        // When meta is missing, both values fall back to 1, which makes isLastPage
                        // true and stops further pagination.
                        page = it.meta?.currentPage ?: 1
                        lastPage = it.meta?.lastPage ?: 1

                        // An empty page shows the empty text and leaves the adapter as it was.
                        // This code never hides that text again.
                        if (it.data.isNullOrEmpty()) {
                            binding?.txtEmpty?.visibility = View.VISIBLE
                            return@observe
                        }
                        if (page == 1) {
                            roomsAdapter.setAll(it.data)
                        } else {
                            roomsAdapter.addAll(it.data)
                        }
                    }

                }
            }
    }
}

/*
 * Holds a file-private string constant naming RoomOfCountryFragment.
 */
private const val TAG = "RoomOfCountryFragment"
