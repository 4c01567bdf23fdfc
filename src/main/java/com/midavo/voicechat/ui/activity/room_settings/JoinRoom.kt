/*
 * Joins a room by uid in a coroutine tied to the view model's lifetime and reports the result
 * through the LiveData the caller passes rather than through a view-model field, so each caller
 * observes its own outcome.
 */
package com.midavo.voicechat.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.JoinRoomResponse

import kotlinx.coroutines.launch

internal fun RoomSettingsViewModel.joinRoom(
    token: String,
    uid: String,
    livedata: MutableLiveData<ApiResult<JoinRoomResponse>>
) {
    viewModelScope.launch {
        runCatching {
            // The four trailing 1 arguments are fixed here and are never taken from the caller.
            RetrofitClient.retrofitServices.joinToRoom(token, uid, 1, 1, 1, 1)
        }.onSuccess { room ->
            livedata.postValue(ApiResult.Success(room))
        }.onFailure {
            livedata.postValue(ApiResult.Error(it))
            // The failure is logged only after the Error has been posted to the LiveData.
            logE(
                it,
                "RoomSettingsViewModel",
                "join room "
            )
        }
    }
}
