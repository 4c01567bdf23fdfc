/*
 * Loads room subjects and creates rooms through the Retrofit service on the IO dispatcher,
 * reporting each call as ApiResult values in LiveData. getTopics writes Loading and then Success
 * or Error into the shared roomTopicsLiveData, so anyone observing that field sees every request.
 * createRoom instead returns a new LiveData for each call, already holding Loading. Both jobs run
 * in viewModelScope, so they end when the ViewModel is cleared.
 */
package com.midavo.voicechat.ui.activity.create_room

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.helper.logD
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.NewRoomResponse
import com.midavo.voicechat.network.data.SubjectsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateRoomViewModel : ViewModel() {
    val roomTopicsLiveData = MutableLiveData<ApiResult<SubjectsResponse>>()

    fun getTopics(token: String) {
        // Loading is posted before the coroutine starts, so observers see it ahead of any result.
        roomTopicsLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns an exception from the request into a failure result, which is
            // posted as Error instead of escaping the coroutine.
            val result = runCatching {
                RetrofitClient.retrofitServices.getSubjects(token, "rooms")
            }
            result.onSuccess {
                roomTopicsLiveData.postValue(ApiResult.Success(it))
                logD(it.toString(), "CreateRoomViewModel", "CreateRoomViewModel")
            }
            result.onFailure {
                roomTopicsLiveData.postValue(ApiResult.Error(it))
                logE(it, "CreateRoomViewModel", "CreateRoomViewModel")
            }
        }
    }

    fun createRoom(
        token: String,
        name: String,
        desc: String,
        subjectId: Int,
        type: String
    ): MutableLiveData<ApiResult<NewRoomResponse>> {
        // Loading is set through the constructor, so a caller sees it as soon as it observes;
        // later updates use postValue because they come from an IO thread.
        val liveData = MutableLiveData<ApiResult<NewRoomResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                RetrofitClient.retrofitServices
                    .addRoom(token, name, desc, subjectId)
            }
            result.onSuccess {
                liveData.postValue(ApiResult.Success(it))
            }
            result.onFailure {
                liveData.postValue(ApiResult.Error(it))
            }
        }
        return liveData
    }
}

/*
 * Declares a tag string that is private to this file.
 */
private const val TAG = "CreateRoomViewModel"
