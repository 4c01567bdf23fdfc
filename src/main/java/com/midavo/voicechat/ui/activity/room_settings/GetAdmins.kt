/*
 * Fetches one page of the current room's supervisors into adminsLivedata, logging any failure
 * before posting it as an Error.
 */
package com.midavo.voicechat.ui.activity.room_settings

import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.services.RoomService

suspend fun RoomSettingsViewModel.getAdmins(
    token: String,
    page: Int,
) {

    kotlin.runCatching {
        // The room uid is read from RoomService when called; without a current room an empty uid
        // is sent.
        RetrofitClient.retrofitServices.getRoomSuperVisors(
            token = token,
            roomUid = RoomService.currentRoomLiveData?.value?.uid ?: "",
            page = page
        )
    }.onSuccess {
        adminsLivedata.postValue(ApiResult.Success(it))
    }.onFailure {
        logE(it, "RoomSettingsViewModel", "getSuperVisor")
        adminsLivedata.postValue(ApiResult.Error(it))
    }

}
