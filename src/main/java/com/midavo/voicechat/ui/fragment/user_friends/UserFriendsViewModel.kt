/*
 * Loads a user's connection lists page by page and toggles a follow, calling the Retrofit service
 * on the IO dispatcher inside viewModelScope. Every list loader writes to the single shared
 * livedata, first Loading and then Success or Error, so when requests overlap, observers end with
 * whichever one finished last. The follow toggle instead returns a fresh LiveData for each call.
 */
package com.midavo.voicechat.ui.fragment.user_friends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.FollowersResponse
import com.midavo.voicechat.network.data.MessageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserFriendsViewModel : ViewModel() {
    /**
     * Chooses which list endpoint getUsersConnections calls.
     */
    enum class FOLLOWERS_LOADING_STATUS { FIRENDS, FOLLOWERS, FOLLOWING }

    /**
     * Shared by all four list loaders; a later request's result replaces an earlier one's.
     */
    val livedata = MutableLiveData<ApiResult<FollowersResponse>>()

    fun getFriends(token: String, userID: Int, page: Int) {
        getUsersConnections(token, userID, FOLLOWERS_LOADING_STATUS.FIRENDS, page)
    }

    fun getFollowers(token: String, userID: Int, page: Int) {
        getUsersConnections(token, userID, FOLLOWERS_LOADING_STATUS.FOLLOWERS, page)
    }

    fun getFollowing(token: String, userID: Int, page: Int) {
        getUsersConnections(token, userID, FOLLOWERS_LOADING_STATUS.FOLLOWING, page)
    }

    private fun getUsersConnections(
        token: String, id: Int,
        status: FOLLOWERS_LOADING_STATUS, page: Int
    ) {
        // postValue is used here and inside the coroutine, so these methods can be called from any
        // thread; Loading is queued before the request starts.
        livedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception from the call, such as a network failure, becomes an Error result
            // instead of escaping the coroutine.
            runCatching {
                RetrofitClient.retrofitServices.run {
                    when (status) {
                        FOLLOWERS_LOADING_STATUS.FOLLOWERS -> usersFollowers(token, id, page)
                        FOLLOWERS_LOADING_STATUS.FOLLOWING -> usersFollowing(token, id, page)
                        else -> usersFriends(token, id, page)
                    }
                }

            }.onSuccess {
                livedata.postValue(ApiResult.Success(it))
            }.onFailure {
                livedata.postValue(ApiResult.Error(it))
            }
        }
    }

    fun getUsersFollowersNotFollowing(
        token: String,
        id: Int,
        page: Int
    ) {
        livedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.usersFollowersNotFollowing(token, id, page)
            }.onSuccess {
                livedata.postValue(ApiResult.Success(it))
            }.onFailure {
                livedata.postValue(ApiResult.Error(it))
            }
        }
    }

    fun deleteOrAddFollow(
        token: String, id: Int
    ): MutableLiveData<ApiResult<MessageResponse>> {
        // Starting with Loading lets an observer see it at once without a post; callers must
        // observe this returned object, since nothing else holds it.
        val data = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.deleteOrAddFollow(token, id)
            }.onSuccess {
                data.postValue(ApiResult.Success(it))
            }.onFailure {
                data.postValue(ApiResult.Error(it))
            }
        }
        return data
    }
}
