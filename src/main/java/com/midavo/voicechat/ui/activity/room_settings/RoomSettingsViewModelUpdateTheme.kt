/*
 * Applies a theme id, which may be null, to the room currently held by RoomService and posts the
 * reply or failure to the given LiveData.
 */
package com.midavo.voicechat.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.services.RoomService

internal suspend fun updateTheme(
    token: String,
    themeID: Int?,
    updateRoomLivedata: MutableLiveData<ApiResult<MessageResponse?>>
) {
    runCatching {
        val uid=RoomService.currentRoomLiveData?.value?.uid
        RetrofitClient.retrofitServices.updateTheme(token,uid,themeID)
    }.onSuccess {
        updateRoomLivedata.postValue(ApiResult.Success(it))
    }.onFailure {

        // postValue delivers the result to observers even when this coroutine runs off the main
        // thread.
        updateRoomLivedata.postValue(ApiResult.Error(it))
    }
}
