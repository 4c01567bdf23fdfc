/*
 * Loads a user's profile decorations and posts and reports each request's progress through
 * LiveData. Each fetch method posts Loading, runs its Retrofit call on the IO dispatcher inside
 * viewModelScope, and posts either Success with the response or Error with the throwable. Repeated
 * calls to one method share its LiveData, so observers only see the latest posted state.
 */
package com.midavo.voicechat.ui.fragment.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.DecorationsResponse
import com.midavo.voicechat.network.data.PostsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "UserProfileImagesAndDia"

class UserProfileImagesAndDiaryViewModel : ViewModel() {
    /**
     * Observers get one Loading state and then one Success or Error for each call to
     * getUserDecorations.
     */
    val decorationLiveData: MutableLiveData<ApiResult<DecorationsResponse>> =
        MutableLiveData<ApiResult<DecorationsResponse>>()
    val userPostsLiveData: MutableLiveData<ApiResult<PostsResponse>> =
        MutableLiveData<ApiResult<PostsResponse>>()

    fun getUserDecorations(
        token: String,
        userId: Int,
        type: String,
        collection: String,
        page: Int
    ) {
        // postValue works from any thread, but it merges pending values: if Success arrives before
        // Loading is dispatched, observers see only Success.
        decorationLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching routes every exception thrown by the call, including coroutine
            // cancellation, to onFailure.
            runCatching {
                RetrofitClient.retrofitServices.getUserDecorations(
                    token = token,
                    userId = userId,
                    type = type,
                    collection = collection,
                    page = page
                )
            }.onSuccess {
                decorationLiveData.postValue(ApiResult.Success(it))
            }.onFailure {
                it.logE(TAG,"currencyOffers")
                decorationLiveData.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * Works the same way as getUserDecorations, but publishes to userPostsLiveData.
     */
    fun getPostsBy(token: String, userId: Int, page: Int) {
        userPostsLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getPostsBy(token = token, userId = userId, page=page)
            }.onSuccess {
                userPostsLiveData.postValue(ApiResult.Success(it))
            }.onFailure {
                it.logE(TAG,"currencyOffers")
                userPostsLiveData.postValue(ApiResult.Error(it))
            }
        }
    }
}
