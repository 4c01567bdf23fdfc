/*
 * Fills the single RecyclerView `recyclerViewUser` with one of three lists for a user: posts in a
 * vertical list, received gifts in a four-column grid, or profile images in a three-column grid.
 * Each loader fits the layout manager and adapter, asks a view model for data and observes its
 * LiveData, which drives the progress bar and the adapter. The two paged lists keep their own page
 * counters, refreshed from each response's meta, and a scroll listener asks for the next page. As
 * the posts adapter's `PostInteraction`, the fragment opens images full screen and comments in a
 * bottom sheet.
 */
package com.midavo.voicechat.ui.fragment.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.UserProfileImagesAndDiaryFragmentBinding
import com.midavo.voicechat.helper.PaginationScrollListener
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.DecorationsResponse
import com.midavo.voicechat.network.data.PostsResponse
import com.midavo.voicechat.network.data.UserByIDResponse
import com.midavo.voicechat.ui.activity.full_screen_image.FullScreenImageActivity
import com.midavo.voicechat.ui.activity.home.UserProfileViewModel
import com.midavo.voicechat.ui.adapter.ImagesProfileAdapter
import com.midavo.voicechat.ui.adapter.PostsAdapter
import com.midavo.voicechat.ui.adapter.UserDecorationAdapter
import com.midavo.voicechat.ui.fragment.post_comments.FramentPostComments
import com.midavo.voicechat.ui.fragment.posts.PostsViewModel
import org.koin.android.ext.android.inject

class UserProfileImagesAndDiaryFragment : BaseFragment<UserProfileImagesAndDiaryFragmentBinding>(UserProfileImagesAndDiaryFragmentBinding::inflate) , PostsAdapter.PostInteraction{
    /**
     * `page`/`lastPage` page the gift wall and `page_post`/`lastPage_post` page the posts; all
     * start at 1 and are overwritten by each response.
     */
    var page = 1
    var lastPage = 1
    var page_post = 1
    var lastPage_post = 1
    private val viewModel: UserProfileViewModel by inject()
    internal val userProfileImagesAndDiaryViewModele : UserProfileImagesAndDiaryViewModel by inject()
    private val postsViewModel: PostsViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

   private fun getUserPosts() {
       // The first request uses `page_post` as it stands, which is 1 unless an earlier load moved
       // it on.
       userProfileImagesAndDiaryViewModele.getPostsBy(userToken, userID, page_post)
       val adapter = PostsAdapter(this)
       val layoutManager = LinearLayoutManager(context)
       binding?.recyclerViewUser?.layoutManager = layoutManager
       binding?.recyclerViewUser?.adapter = adapter
       // The progress bar shows only while the status is LOADING, and the scroll listener reads
       // that visibility as its loading flag.
       userProfileImagesAndDiaryViewModele.userPostsLiveData.observe(viewLifecycleOwner) { result ->
           binding?.progressBar?.visibility = if (result.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
           if (isResponseValid(result)) {
               (result.data as PostsResponse?)?.let { response ->
                   page_post = response.meta?.currentPage ?: 1
                   lastPage_post = response.meta?.lastPage ?: 1
                   if (!response.data.isNullOrEmpty()) {
                       // Page 1 replaces the adapter's contents, while later pages append: with
                       // meta currentPage 2 and lastPage 5, the rows are added and scrolling may
                       // still ask for page 3.
                       if (page_post == 1) {
                           adapter.setAll(response.data, true)
                       } else {
                           adapter.addAll(response.data)
                       }
                   } else {
                       // An empty page shows `txtEmpty`, and nothing here hides it again.
                       binding?.txtEmpty?.visibility = View.VISIBLE
                   }
               }
           }
       }
       binding?.recyclerViewUser?.itemAnimator = null
       binding?.recyclerViewUser?.layoutManager?.let { manager ->
           binding?.recyclerViewUser?.addOnScrollListener(object : PaginationScrollListener(manager) {
               // Equality check, so with currentPage 3 and lastPage 3 no further page is
               // requested.
               override fun isLastPage(): Boolean = page_post == lastPage_post
               // While a request is in flight the bar is visible, so scrolling cannot fire a
               // second request for the same page.
               override fun isLoading(): Boolean = binding?.progressBar?.visibility == View.VISIBLE
               override fun loadMoreItems() {
                   binding?.progressBar?.visibility = View.VISIBLE
                   // The request asks for the page after the current one, and a valid response
                   // then sets the counter from the server's currentPage.
                   userProfileImagesAndDiaryViewModele.getPostsBy(userToken, userID, page_post + 1)
               }
           })
       }
   }

    private fun getUserGiftWall() {
        // Same paging scheme as the posts, for decorations filtered by "gift" and "received",
        // using `page`/`lastPage`.
        userProfileImagesAndDiaryViewModele.getUserDecorations(userToken, userID,"gift","received" ,page)
        val adapter = UserDecorationAdapter(context)
        val layoutManager = GridLayoutManager(context, 4)
        binding?.recyclerViewUser?.layoutManager = layoutManager
        binding?.recyclerViewUser?.adapter = adapter
        userProfileImagesAndDiaryViewModele.decorationLiveData.observe(viewLifecycleOwner) { result ->
            binding?.progressBar?.visibility = if (result.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
            if (isResponseValid(result)) {
                (result.data as DecorationsResponse?)?.let { response ->
                    page = response.meta?.currentPage ?: 1
                    lastPage = response.meta?.lastPage ?: 1
                    if (!response.data.isNullOrEmpty()) {
                        if (page == 1) {
                            adapter.setAll(response.data)
                        } else {
                            adapter.addAll(response.data)
                        }
                    } else {
                        binding?.txtEmpty?.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding?.recyclerViewUser?.itemAnimator = null
        binding?.recyclerViewUser?.layoutManager?.let { manager ->
            binding?.recyclerViewUser?.addOnScrollListener(object : PaginationScrollListener(manager) {
                // Stops loading once `page` reaches `lastPage`, e.g. 4 == 4.
                override fun isLastPage(): Boolean = page == lastPage
                override fun isLoading(): Boolean = binding?.progressBar?.visibility == View.VISIBLE
                override fun loadMoreItems() {
                    binding?.progressBar?.visibility = View.VISIBLE
                    userProfileImagesAndDiaryViewModele.getUserDecorations(userToken, userID,"gift","received" ,page + 1)
                }
            })
        }
    }

    private fun getUserImages() {
        viewModel.getUserProfile(userToken,userID)
        // Images are not paged: the whole profile is fetched and its `profileImages` list fills
        // the grid at once.
        val adapter = ImagesProfileAdapter(userID,"images",null)
        val layoutManager = GridLayoutManager(context, 3)
        binding?.recyclerViewUser?.layoutManager =  layoutManager
        binding?.recyclerViewUser?.adapter = adapter
        // This observer leaves the progress bar alone and only chooses between the empty text and
        // the image grid.
        viewModel.userLiveData.observe(viewLifecycleOwner) { result ->
            if (isResponseValid(result)) {
                val data = result.data as UserByIDResponse?

                if (data?.data?.profileImages.isNullOrEmpty())
                {
                    binding?.txtEmpty?.visibility=View.VISIBLE
                }else{
                    adapter.setData(data?.data?.profileImages)
                }

            }
        }
    }

    /**
     * The link travels under the extra key "image", and the slide animations run after the
     * activity starts.
     */
    override fun openImage(link: String) {
        val intent = Intent(context, FullScreenImageActivity::class.java)
        intent.putExtra("image", link)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom)
    }

    /**
     * Opens the comments for post `id`, passing the row `position` along with it, in a bottom
     * sheet.
     */
    override fun openComments(id: Int, position: Int) {
        val postFragment = FramentPostComments.newInstance(id, position)
        showBottomSheet(postFragment)
    }

    override fun followUser(id: Int, position: Int) {

    }

    override fun addLike(id: Int, position: Int) {

    }

}
