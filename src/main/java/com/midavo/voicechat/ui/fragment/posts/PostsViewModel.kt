/*
 * Loads paged posts from the Retrofit service into one accumulated list that the UI observes, with
 * request status kept in a separate LiveData. getPosts sets Loading, calls the API on the IO
 * dispatcher, then on the main thread merges the page through validateResponse before publishing
 * Success. addFav and followUser flip a flag on the item at a list position after their call
 * succeeds, then repost the same list. deletePost returns its own LiveData for each call.
 */
package com.midavo.voicechat.ui.fragment.posts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.network.data.PostDataItem
import com.midavo.voicechat.network.data.PostsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "PostsViewModel"

class PostsViewModel : ViewModel() {

    /**
     * Holds only the request status and raw response; the merged posts live in postsListLiveData.
     */
    val livedata: MutableLiveData<ApiResult<PostsResponse?>> = MutableLiveData()
    /**
     * Starts empty so the first page can be appended without a null check; the same ArrayList
     * instance is mutated and reposted.
     */
    val postsListLiveData = MutableLiveData<ArrayList<PostDataItem>>(ArrayList())


    fun getPosts(token: String, type: String, page: Int) {
        // Assigned synchronously, so getPosts must be called from the main thread.
        livedata.value = ApiResult.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getPosts(token, type, page)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    // The "friends" type starts from an empty list on its first page; later pages
                    // are appended.
                    if (type == "friends" && page == 1)
                        postsListLiveData.value?.clear()
                    validateResponse(it)
                    livedata.value = ApiResult.Success(it)
                }
            }.onFailure {
                it.logE(TAG, "getPosts")
                livedata.postValue(ApiResult.Error(it))
            }
        }
    }


    // The first page replaces the current list, later pages are appended.
    private fun validateResponse(it: PostsResponse) {
        if (it.meta?.currentPage == 1) {
            if (postsListLiveData.value == null)
                postsListLiveData.value = ArrayList()
            else
                postsListLiveData.value?.clear()
        }
        it.data?.let { it1 ->
            postsListLiveData.value?.addAll(it1)
        }
        // Reassigning the same instance notifies observers, which in-place clear and addAll do
        // not. Example: page 1 with 10 items gives 10; page 2 with 10 more gives 20.
        postsListLiveData.value = postsListLiveData.value
    }

    fun addFav(token: String, id: Int, type: String, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.addPostFavourites(token, id)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                postsListLiveData.value?.let {
                    it.getOrNull(position)?.takeIf { post -> post.id == id }?.apply {
                        val likes: Int = favouritesCount ?: 0

                        // A liked post loses one like, never going below 0; otherwise it gains
                        // one. Example: liked with count 3 becomes unliked with 2; unliked with a
                        // null count becomes liked with 1.
                        if (liked == true) {
                            liked = false
                            favouritesCount = if ((favouritesCount ?: 0) > 0) {
                                likes - 1
                            } else {
                                0
                            }
                        } else {
                            liked = true
                            favouritesCount = likes + 1
                        }
                    }
                }
                // Runs on the main thread, so the value is set directly.
                postsListLiveData.value = postsListLiveData.value
                }

            }.onFailure {
                it.logE(TAG, "add like")
            }
        }
    }


    fun deletePost(token: String, postId: Int): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.deletePost(token, postId)
            }.onSuccess {
                liveData.postValue(ApiResult.Success(it))
            }.onFailure {
                liveData.postValue(ApiResult.Error(it))
            }
        }

        return liveData
    }

    fun followUser(userToken: String, id: Int, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.deleteOrAddFollow(userToken, id)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                postsListLiveData.value?.getOrNull(position)?.creator?.takeIf { creator -> creator.id == id }?.apply {
                    // A null isFollowing counts as false, so it becomes true.
                    isFollowing = !(this@PostsViewModel.postsListLiveData.value?.getOrNull(position)?.creator?.isFollowing == true)
                }
                postsListLiveData.value = this@PostsViewModel.postsListLiveData.value
                }
            }.onFailure {
                it.logE(TAG, "followUser")
            }

        }

    }
}
