/*
 * Wraps three room-related server calls, each returning its own LiveData that starts as Loading
 * and later gets one Success or Error. Every request runs in viewModelScope on the IO dispatcher,
 * so it stops when the ViewModel is cleared; the calls share no state.
 */
package com.midavo.voicechat.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.network.data.NewRoomResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JoiningRoomViewModel : ViewModel() {

    /**
     * Each call builds a new LiveData, so observers must watch the returned instance; calling
     * again starts another request rather than refreshing an earlier one.
     */
    fun getRoomInfo(token: String, id: String) =
        MutableLiveData<ApiResult<NewRoomResponse>>(ApiResult.Loading()).apply {
            viewModelScope.launch(Dispatchers.IO) {
                kotlin.runCatching {
                    RetrofitClient.retrofitServices.getRoom(token, id)
                }.onSuccess {
                    // postValue is needed because this runs on an IO thread, where setValue would
                    // throw.
                    postValue(ApiResult.Success(it))
                }.onFailure {
                    // Any Throwable from the request arrives here as Error instead of escaping the
                    // coroutine.
                    postValue(ApiResult.Error(it))
                }
            }
        }

    fun canJoinRoom(token: String, id: String, password: String?) =
        MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading()).apply {
            viewModelScope.launch(Dispatchers.IO) {
                kotlin.runCatching {
                    // A null password is forwarded unchanged.
                    RetrofitClient.retrofitServices.canJoinRoom(token, id, password)
                }.onSuccess {
                    postValue(ApiResult.Success(it))
                }.onFailure {
                    postValue(ApiResult.Error(it))
                }
            }
        }

    fun checkCurrentStatus(token: String) =
        MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading()).apply {
            viewModelScope.launch(Dispatchers.IO) {
                kotlin.runCatching {
                    RetrofitClient.retrofitServices.checkCurrentStatus(token)
                }.onSuccess {
                    postValue(ApiResult.Success(it))
                }.onFailure {
                    postValue(ApiResult.Error(it))
                }
            }
        }
}
