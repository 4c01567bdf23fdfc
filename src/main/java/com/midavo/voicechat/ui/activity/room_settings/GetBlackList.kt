/*
 * Fetches one page of the current room's black list into blackListLiveData as an ApiResult success
 * or error.
 */
package com.midavo.voicechat.ui.activity.room_settings

import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.services.RoomService

suspend fun RoomSettingsViewModel.getBlackList(
    token: String,
    page: Int
) {
    kotlin.runCatching {
        // The room uid comes from RoomService at call time.
        RetrofitClient.retrofitServices.getRoomBlackList(
            token = token,
            roomUid = RoomService.currentRoomLiveData?.value?.uid ?: "",
            page = page
        )
    }.onSuccess {
        blackListLiveData.postValue(ApiResult.Success(it))
    }.onFailure {
        blackListLiveData.postValue(ApiResult.Error(it))
    }

}
