/*
 * Shows a two-column grid of rooms for a selected subject, with topics and featured countries
 * handed to the same adapter. After the view is created, the adapter is built and topics are
 * requested. When the topics response arrives, it adds the topics, asks for countries, loads rooms
 * for subject "1" and wires up the grid and pagination. The rooms observer replaces the list on
 * page 1 and appends on later pages. The page, lastPage and selectedId fields are shared by the
 * scroll listener, the rooms observer and select.
 */
package com.midavo.voicechat.ui.fragment.home

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.midavo.voicechat.ui.adapter.COUNTRIES
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentDiscoverBinding
import com.midavo.voicechat.helper.PaginationScrollListener
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.CountryItem
import com.midavo.voicechat.network.data.CountryResponse
import com.midavo.voicechat.network.data.RoomsResponse
import com.midavo.voicechat.network.data.SubjectsDataItem
import com.midavo.voicechat.network.data.SubjectsResponse
import com.midavo.voicechat.ui.activity.create_room.CreateRoomViewModel
import com.midavo.voicechat.ui.adapter.DiscoverRoomsAdapter
import com.midavo.voicechat.ui.fragment.profile.CountryViewModel

import org.koin.android.ext.android.inject

class DiscoverFragment :
    BaseFragment<FragmentDiscoverBinding>(FragmentDiscoverBinding::inflate),
    DiscoverRoomsAdapter.OnTabSelectedListener {
    lateinit var adapter: DiscoverRoomsAdapter
    lateinit var topicsPagerAdapter: TopicsPagerAdapter
    private val viewModel: CreateRoomViewModel by inject()
    private val countryViewModel: CountryViewModel by inject()
    /**
     * The page last loaded; the rooms observer overwrites it with the server's currentPage.
     */
    var page = 1
    var lastPage = 1
    /**
     * Starts as the initial subject "1" and is then set by select; the scroll listener passes it to
     * getRooms when it loads later pages.
     */
    var selectedId: String = "1"
    private val viewModelHome: HomeRoomsViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter= DiscoverRoomsAdapter(this)
        getTopics()
    }

    private fun setupPagination() {
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The countries row takes the full row; all other items take one of the two
                // columns.
                return if (adapter.getItemViewType(position) == COUNTRIES) {
                    2 // spans both columns
                } else 1 // one column
            }
        }
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.itemAnimator=null
        binding?.apply {
            binding?.recyclerView?.layoutManager?.let {
                recyclerView.addOnScrollListener(object :
                    PaginationScrollListener(it) {
                    override fun isLastPage(): Boolean {
                        // Pagination stops when the reported current page equals the last page,
                        // for example page 3 of 3.
                        return page == lastPage
                    }

                    override fun isLoading(): Boolean {
                        // The progress bar doubles as the loading flag: the rooms observer shows
                        // it while the status is LOADING.
                        return binding?.progressBar?.visibility == View.VISIBLE
                    }


                    override fun loadMoreItems() {
                        // The request asks for the page after the current one; a valid response's
                        // meta then sets page.
                    getRooms(selectedId, page + 1)

                    }
                })
            }

            with(viewModelHome) {
                roomsBySubjectResponseLivedata.observe(viewLifecycleOwner) {
                    binding?.progressBar?.visibility =
                        if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
                    if (isResponseValid(it)) {
                        val userResponse = (it.data as RoomsResponse?)
                        userResponse?.let {
                            // If meta is missing, both values fall back to 1, so isLastPage
                            // returns true and paging stops.
                            page = userResponse.meta?.currentPage ?: 1
                            lastPage = userResponse.meta?.lastPage ?: 1
                            if (userResponse.data.isNullOrEmpty().not()) {
                                binding?.txttEmpty?.visibility = View.GONE
                                // Page 1 means a first load or a newly selected subject, so the
                                // list is replaced instead of extended.
                                if (page == 1) {
                                    adapter.setAll(userResponse.data)
                                } else {
                                        adapter.addAll(userResponse.data)
                                    }
                                }
                             else {
                                // The empty message appears when a response page contains no
                                // rooms.
                                if (page == 1) {
                                    adapter.setAll(userResponse.data)
                                }
                                binding?.txttEmpty?.visibility = View.VISIBLE

                            }

                        }
                    }
                }
            }



        }


    }

    private fun getCommonCountries() {
        countryViewModel.getCountries(getUserToken())
        with(countryViewModel) {
            countriesLiveData.observe(viewLifecycleOwner) {
                if (isResponseValid(it)) {
                    // Only countries whose featured flag is true are kept; null entries and
                    // non-featured ones are dropped.
                    val filteredData = arrayListOf<CountryItem?>()
                    (it.data as CountryResponse?)?.data?.filterIndexedTo(filteredData) { _, item ->
                        item?.featured==true
                    }
                    adapter.setCommonCountries(filteredData)

                }
            }
        }
    }

    fun getRooms(subjectId: String, page: Int = this.page){
        // Requests always use the "trending" option, with the current page value unless another
        // page is given.
        viewModelHome.getRoomsBySubjects(getUserToken(), page, "trending", subjectId)
    }

    private fun getTopics() {
        viewModel.getTopics(getUserToken())

        var listSetUp = false
        viewModel.roomTopicsLiveData.observe(viewLifecycleOwner) { it ->
            if (isResponseValid(it)) {
               adapter.addTopics((it.data as SubjectsResponse?)?.data)
            }
            // The list is set up once, after the topics reply, so its header holder gets the topic tabs.
            if (listSetUp || it.status == ApiStatus.LOADING) return@observe
            listSetUp = true
            getCommonCountries()
            // The first room load uses subject id "1" before any tab has been selected.
            getRooms("1")

            setupPagination()


        }
    }

    override fun select(subjectIdd: String) {
      // The page is reset so that the response counts as page 1 and replaces the current rooms.
      page=1
        getRooms(subjectIdd)
        selectedId=subjectIdd
    }

    private fun setUpViewPager(
        size: Int,
        data: ArrayList<SubjectsDataItem>,
    ) {
        binding?.apply {
            }
        }
    }

/*
 * Declares a private tag constant named after the discover fragment.
 */
private const val TAG = "DiscoverFragment"
