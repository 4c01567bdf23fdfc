/*
 * Shows the current user's system notifications as a list that loads more pages as it is scrolled.
 * Once the root view has been laid out, it builds the adapter, asks the view model for the first
 * page and attaches a scroll listener that asks for the next page. A single LiveData observer
 * shows the progress bar while a request is loading, then either replaces or appends rows. The
 * page and lastPage fields are shared between the listener and the observer.
 */
package com.midavo.voicechat.ui.fragment.system_notifications

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.SystemMessagesFragmentBinding
import com.midavo.voicechat.helper.PaginationScrollListener
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.ui.adapter.SystemMessagesAdapter
import org.koin.android.ext.android.inject

class SystemMessagesFragment : BaseFragment<SystemMessagesFragmentBinding>(SystemMessagesFragmentBinding::inflate) {

    private val viewModel by inject<SystemNotificationsViewModel>()
    /**
     * Both start at 1, so until the first response arrives isLastPage is true and scrolling
     * requests nothing more.
     */
    private var page = 1
    private var lastPage = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding?.run {


            back.setOnClickListener { findNavController().navigateUp() }


            root.post {

                val adapter = context?.let { SystemMessagesAdapter(it) }
                recyclerViewSystemMessages.adapter = adapter
                viewModel.usersNotifications(userToken, userID, page)
                recyclerViewSystemMessages.layoutManager = LinearLayoutManager(context)
                recyclerViewSystemMessages.itemAnimator = null


                // Requests the next page when the list is scrolled to its end
                recyclerViewSystemMessages.layoutManager?.let {

                    recyclerViewSystemMessages.addOnScrollListener(object :
                        PaginationScrollListener(it) {
                        override fun isLastPage(): Boolean {

                            return page == lastPage

                        }

                        override fun isLoading(): Boolean {
                            // The progress bar is shown as soon as a request starts and hidden once
                            // the observer sees a status other than LOADING, so scrolling during a
                            // request does not start a second one.
                            return binding?.progressBar?.visibility == View.VISIBLE

                        }

                        override fun loadMoreItems() {
                            // Asks for the page after the current one; the next valid response
                            // sets page from meta.currentPage.
                            binding?.progressBar?.visibility = View.VISIBLE
                            viewModel.usersNotifications(userToken, userID, page + 1)

                        }
                    })
                }




                viewModel.livedata.observe(viewLifecycleOwner) { data ->

                    progressBar.visibility = if (data.status == ApiStatus.LOADING) View.VISIBLE else View.GONE

                    if (isResponseValid(data)) {
                        data.data?.let {
                            // If meta is missing, both values fall back to 1, which stops paging
                            // and makes the result count as a first page.
                            page = it.meta?.currentPage ?: 1
                            lastPage = it.meta?.lastPage ?: 1

                            if (it.data?.isNotEmpty() == true) {
                                // With page 1 the list is replaced; for example, a response for
                                // page 2 with ten items appends them below the rows already shown.
                                if (page == 1) adapter?.setAll(it.data) else adapter?.addAll(it.data)
                            } else {
                                txtEmpty.visibility = View.VISIBLE
                            }
                        }
                    }
                }






            }


        }
    }

}
