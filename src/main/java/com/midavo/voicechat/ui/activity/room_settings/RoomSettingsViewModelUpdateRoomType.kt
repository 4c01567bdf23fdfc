/*
 * Sends a new type string for the room currently held by RoomService and posts success or error to
 * the given LiveData.
 */
package com.midavo.voicechat.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.services.RoomService

internal suspend fun updateRoomType(
    token: String,
    type: String,
    liveData: MutableLiveData<ApiResult<MessageResponse?>>
) {
    runCatching {
        // If no current room is loaded, the uid is null and is sent as is.
        val uid=RoomService.currentRoomLiveData?.value?.uid
        RetrofitClient.retrofitServices.updateRoomType(token,uid,type)
    }.onSuccess {
        liveData.postValue(ApiResult.Success(it))
    }.onFailure {
        liveData.postValue(ApiResult.Error(it))
    }
}
