package com.midavo.voicechat.ui.fragment.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.SearchAllResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel : ViewModel() {
    private val liveData = MutableLiveData<ApiResult<SearchAllResponse>>()

    fun getLiveData(): MutableLiveData<ApiResult<SearchAllResponse>> {
        return liveData
    }

    fun search(token: String, query: String, type: String) {

        liveData.postValue(ApiResult.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.search(token, query, type)
            }.onSuccess {
                liveData.postValue(ApiResult.Success(it))
            }.onFailure {
                // Any exception from the request ends as an Error result instead of crashing.
                liveData.postValue(ApiResult.Error(it))
            }
        }
    }

    fun followUser(userToken: String, id: Int, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.deleteOrAddFollow(userToken, id)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                // Flips the follow flag of the cached user at position in place, if that is still
                // the followed user; if no result has loaded yet, the null chain leaves it unchanged.
                liveData.value?.data?.data?.users?.getOrNull(position)?.takeIf { user -> user.id == id }?.apply {
                    isFollowing = isFollowing != true
                }
                // Sets the same object again so observers redraw the list.
                liveData.value = liveData.value
                }
            }
        }
    }

}
