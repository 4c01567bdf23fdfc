/*
 * Loads comments into PostCommentsAdapter one page at a time. PaginationScrollListener asks for
 * the next page while currentPage is below lastPage and no request is running. Each page request
 * is its own LiveData from PostCommentsViewModel. Page 1 replaces the list and later pages append
 * to it. Sending a comment clears the field and reloads from page 1.
 */
package com.midavo.voicechat.ui.fragment.post_comments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.FragmentPostCommentsBinding
import com.midavo.voicechat.helper.PaginationScrollListener
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.CommentsResponse
import com.midavo.voicechat.ui.adapter.PostCommentsAdapter
import org.koin.android.ext.android.inject

/**
 * The comments of one post, page by page, and a field to add one; after a comment is added the
 * list is read again from its first page.
 */
class FramentPostComments :
    BaseBottomSheet<FragmentPostCommentsBinding>(FragmentPostCommentsBinding::inflate) {

    private val viewModel: PostCommentsViewModel by inject()
    private val adapter = PostCommentsAdapter()
    /**
     * currentPage and lastPage are taken from the server's meta after each valid response.
     */
    private var currentPage = 1
    private var lastPage = 1
    /**
     * true from the moment a page is requested until a result other than Loading arrives; it stops
     * a second request for the same page.
     */
    private var loading = false
    /**
     * This is -1 only when there are no arguments; a bundle without the key gives 0.
     */
    private val postId get() = arguments?.getInt("postId") ?: -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            recyclerViewComments.adapter = adapter
            recyclerViewComments.addOnScrollListener(object :
                PaginationScrollListener(recyclerViewComments.layoutManager) {
                // With currentPage 2 and lastPage 3 another page loads; with 3 and 3 loading
                // stops.
                override fun isLastPage() = currentPage >= lastPage
                override fun isLoading() = loading
                override fun loadMoreItems() = loadComments(currentPage + 1)
            })
            ivSendComment.setOnClickListener {
                val body = edtComment.text.toString()
                // A blank comment is never sent.
                if (body.isBlank()) return@setOnClickListener
                viewModel.addComment(userToken, postId, body).observe(viewLifecycleOwner) {
                    if (isResponseValid(it)) {
                        edtComment.text.clear()
                        // Reloading page 1 replaces the whole list, so the new comment shows up.
                        loadComments(1)
                    }
                }
            }
        }
        loadComments(1)
    }

    private fun loadComments(page: Int) {
        loading = true
        viewModel.getComments(userToken, postId, page).observe(viewLifecycleOwner) {
            // Loading is skipped here, so the flag stays set until the request finishes.
            if (it.status == ApiStatus.LOADING) return@observe
            // The flag is cleared on errors too, so scrolling can try again.
            loading = false
            if (isResponseValid(it)) {
                val response = it.data as CommentsResponse?
                currentPage = response?.meta?.currentPage ?: page
                lastPage = response?.meta?.lastPage ?: page
                // Page 1 replaces the adapter's contents; any later page is appended.
                if (page == 1) adapter.setAll(response?.data) else adapter.addAll(response?.data)
            }
        }
    }

    companion object {
        /** position is the post's row in the caller's list; this sheet leaves the row as it is. */
        fun newInstance(postId: Int, position: Int) =
            FramentPostComments().apply { arguments = bundleOf("postId" to postId) }
    }
}
