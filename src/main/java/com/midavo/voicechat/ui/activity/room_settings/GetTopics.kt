/*
 * Fetches room subjects on the view model's coroutine scope and publishes the outcome to
 * roomTopicsLiveData as ApiResult.Success or ApiResult.Error.
 */
package com.midavo.voicechat.ui.activity.room_settings

import androidx.lifecycle.viewModelScope

import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient

import kotlinx.coroutines.launch

internal fun RoomSettingsViewModel.getTopics(
    token: String
) {
    viewModelScope.launch {

        runCatching {
            // The subject category is fixed to "rooms"; any exception thrown by this call ends up
            // in the Error branch.
            RetrofitClient.retrofitServices.getSubjects(token, "rooms")
        }.onSuccess { roomTopics ->
            roomTopicsLiveData.postValue(ApiResult.Success(roomTopics))
        }.onFailure {
            roomTopicsLiveData.postValue(ApiResult.Error(it))
        }
    }
}
