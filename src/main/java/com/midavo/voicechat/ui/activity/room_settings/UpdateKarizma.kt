/*
 * Sets the karizma open flag on the room that RoomService currently holds and posts the outcome,
 * wrapped in ApiResult, to the LiveData the caller passes. Its LiveData type matches the one used
 * by updateImage, so a single observer can handle both updates.
 */
package com.midavo.voicechat.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.services.RoomService

import kotlinx.coroutines.launch

internal fun RoomSettingsViewModel.updateKarizma(
    token: String,
    isOpen: Int?,
    updateRoomLivedata: MutableLiveData<ApiResult<MessageResponse?>>
) {
    viewModelScope.launch {
        runCatching {
            // The uid is read when the coroutine runs and is null if no current room is set.
            val uid = RoomService.currentRoomLiveData?.value?.uid
            RetrofitClient.retrofitServices.updateRoomKarizma(
                token = token,
                uid = uid,
                isOpen = isOpen
            )
        }.onSuccess {
            updateRoomLivedata.postValue(ApiResult.Success(it))
        }.onFailure {
            updateRoomLivedata.postValue(ApiResult.Error(it))
        }
    }
}
