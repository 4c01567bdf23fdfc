/*
 * Runs the blocked-list and unblock requests on the IO dispatcher and reports each one through
 * LiveData as Loading, then Success or Error. Every page of the list goes through one shared
 * livedata, while each unblock call gets a new LiveData of its own.
 */
package com.midavo.voicechat.ui.fragment.black_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.BlacklistResponse
import com.midavo.voicechat.network.data.MessageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlackListViewModel : ViewModel() {

    val livedata: MutableLiveData<ApiResult<BlacklistResponse>> = MutableLiveData()

    fun getUserBlackList(token: String, id: Int, page: Int) {
        // Loading is posted before the coroutine starts, so observers show progress until Success
        // or Error replaces it.
        livedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns any thrown exception, such as a network failure, into an Error
            // value, so the coroutine does not crash.
            runCatching {
                RetrofitClient.retrofitServices.getUserBlackList(token, id, page)
            }.onFailure {
                livedata.postValue(ApiResult.Error(it))
            }.onSuccess {
                livedata.postValue(ApiResult.Success(it))
            }
        }
    }

    fun cancelBlock(
        token: String,
        id: Int,
        userId: Int
    ): MutableLiveData<ApiResult<MessageResponse>> {
        // Because the LiveData starts as Loading, the caller's observer receives that state at
        // once, and the result is posted later from the IO thread.
        val livedata: MutableLiveData<ApiResult<MessageResponse>> =
            MutableLiveData(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.blockUser(token, id, userId)
            }.onFailure {
                livedata.postValue(ApiResult.Error(it))
            }.onSuccess {
                livedata.postValue(ApiResult.Success(it))
            }
        }
        return livedata
    }
}
