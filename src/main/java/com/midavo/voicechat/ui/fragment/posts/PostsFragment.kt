/*
 * Shows a paged feed of posts under two tabs, friends and suggestions, and passes likes, follows,
 * image taps and comment taps from the list on to other screens or the view model. Setup runs
 * after the root view is laid out: it attaches the adapter, observes the view model, loads the
 * first page and adds a scroll listener that asks for the next page. The page counters are shared
 * by the scroll listener, the refresh and tab handlers and the observer, which overwrites them
 * after each successful response. The selected tab is stored only as the underline views'
 * horizontal scale, and getType reads it back for every request.
 */
package com.midavo.voicechat.ui.fragment.posts

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentPostsBinding
import com.midavo.voicechat.helper.PaginationScrollListener
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.ui.activity.full_screen_image.FullScreenImageActivity
import com.midavo.voicechat.ui.adapter.PostsAdapter
import com.midavo.voicechat.ui.fragment.post_comments.FramentPostComments
import org.koin.android.ext.android.inject

class PostsFragment : BaseFragment<FragmentPostsBinding>(FragmentPostsBinding::inflate),
    PostsAdapter.PostInteraction {
    private val viewModel: PostsViewModel by inject()
    var currentPage: Int = 1
    var lastPage: Int = 1
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = PostsAdapter(this)

        getBinding()?.apply {
            root.post {
                recyclerView.adapter = adapter
                setupObserver(adapter)
                setupLoading()
                // If the RecyclerView has no layout manager at this point, setupPagination adds no
                // scroll listener, and only the first page is ever loaded.
                setupPagination()

                swipeRefreshLayout.setOnRefreshListener {
                    // Resetting the counter first makes loadApi's default argument request page 1.
                    currentPage = 1
                    loadApi()
                }

                ivAddPost.setOnClickListener {
                    findNavController().navigate(R.id.postAMomentFragment)
                }
            }

            tvFriends.setOnClickListener {
                // The underline scales must be set before loadApi, because getType reads them to
                // pick the type sent with the request.
                viewFriends.scaleX = 1.0f
                viewSuggestion.scaleX = 0.0f
                tvFriends.setTextColor(resources.getColor(R.color.eid2))
                tvSuggestion.setTextColor(resources.getColor(R.color.gold2))
                currentPage = 1
                loadApi()
                // The old tab's items are cleared at once, and the new list appears when
                // postsListLiveData emits.
                adapter.clearData()
            }
            tvSuggestion.setOnClickListener {
                viewSuggestion.scaleX = 1.0f
                viewFriends.scaleX = 0.0f
                tvSuggestion.setTextColor(resources.getColor(R.color.eid2))
                tvFriends.setTextColor(resources.getColor(R.color.gold2))
                currentPage = 1
                loadApi()
                adapter.clearData()
            }

        }
    }

    private fun setupPagination() {
        getBinding()?.recyclerView?.layoutManager?.let {
            getBinding()?.recyclerView?.addOnScrollListener(object :
                PaginationScrollListener(it) {
                override fun isLastPage(): Boolean {
                    // Only an exact match stops paging: on page 3 of 3, no further request is
                    // made.
                    return currentPage == lastPage
                }

                override fun isLoading(): Boolean {
                    // The refresh spinner is on while the status is LOADING, so scrolling during a
                    // request does not send a second one.
                    return getBinding()?.swipeRefreshLayout?.isRefreshing ?: false
                }

                override fun loadMoreItems() {
                    // The counter is not raised here. On page 2 of 5 this requests page 3, and
                    // currentPage becomes 3 only when the response's meta arrives.
                    loadApi(currentPage + 1)
                }
            })
        }
    }

    private fun setupLoading() {
        // When the view is recreated while this instance holds a later page number, no request is
        // made here.
        if (currentPage == 1) {
            loadApi()
        }
    }

    internal fun loadApi(page: Int = currentPage) {
        viewModel.getPosts(getUserToken(), getType(), page)
    }

    // The visible underline under "friends" marks the selected tab
    private fun getType(): String {
        return if (getBinding()?.viewFriends?.scaleX == 1.0f) {
            "friends"
        } else {
            "suggestions"
        }
    }

    private fun setupObserver(adapter: PostsAdapter) {
        viewModel.livedata.observe(viewLifecycleOwner, Observer {
            getBinding()?.swipeRefreshLayout?.isRefreshing = it.status == ApiStatus.LOADING
            if (it.status == ApiStatus.SUCCESS) {
                it.data?.let {
                    // The server's page numbers replace the local counters, so the next page
                    // request continues from the page the response reports.
                    currentPage = it.meta.currentPage
                    lastPage = it.meta.lastPage
                }
            }
        })
        viewModel.postsListLiveData.observe(viewLifecycleOwner, Observer {
            // A null or empty list shows the empty view and clears the adapter's previous
            // items.
            if (it.isNullOrEmpty()) {
                getBinding()?.empty?.visibility = View.VISIBLE
                adapter.setAll(it)
            } else {
                getBinding()?.empty?.visibility = View.GONE
                adapter.setAll(it)
            }
        })
    }

    override fun addLike(id: Int, position: Int) {
        viewModel.addFav(getUserToken(), id, getType(), position)
    }

    override fun followUser(id: Int, position: Int) {
        viewModel.followUser(getUserToken(), id, position)
    }

    override fun openImage(link: String) {
        val intent = Intent(context, FullScreenImageActivity::class.java)
        // The image link travels under the "image" extra key.
        intent.putExtra("image", link)
        startActivity(intent)
        // Called right after startActivity, this replaces the default transition with the slide
        // animations.
        activity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom)
    }

    override fun openComments(id: Int, position: Int) {
        // The comments sheet receives the post id and its position in the list.
        showBottomSheet(FramentPostComments.newInstance(id, position))
    }
}
