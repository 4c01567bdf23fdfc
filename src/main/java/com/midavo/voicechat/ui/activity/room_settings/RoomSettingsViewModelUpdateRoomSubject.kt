/*
 * Changes the subject of the room currently held by RoomService and posts the server reply or the
 * failure to the supplied LiveData.
 */
package com.midavo.voicechat.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.services.RoomService

internal suspend fun updateRoomSubject(token: String, subject: Int, liveData: MutableLiveData<ApiResult<MessageResponse?>>) {

    runCatching {
        // The uid comes from the shared current room, so it is null when no room is loaded, and
        // that null is still sent.
        val uid=RoomService.currentRoomLiveData?.value?.uid
        // The subject goes in subjectId; chairThemeId and type keep their defaults, the rest are null.
        RetrofitClient.retrofitServices.updateRoom(token, uid, null, null, null, null, null, null, null, null, subjectId = subject)
    }.onSuccess {
        liveData.postValue(ApiResult.Success(it))
    }.onFailure {
        liveData.postValue(ApiResult.Error(it))
    }
}
