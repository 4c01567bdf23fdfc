/*
 * Removes one supervisor from the current room and reports the outcome through the caller's
 * LiveData as an ApiResult success or error.
 */
package com.midavo.voicechat.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.services.RoomService

suspend fun deleteSuperVisors(
    token: String,
    id: Int,
    livedata: MutableLiveData<ApiResult<MessageResponse?>>
) {
    // Any exception from the call becomes an Error result rather than propagating to the caller.
    kotlin.runCatching {
        RetrofitClient.retrofitServices.deleteRoomSuperVisor(
            token = token,
            roomUid = RoomService.currentRoomLiveData?.value?.uid ?: "",
            superVisorId = id

        )
    }.onSuccess {
        livedata.postValue(ApiResult.Success(it))
    }.onFailure {
        livedata.postValue(ApiResult.Error(it))
    }


}
