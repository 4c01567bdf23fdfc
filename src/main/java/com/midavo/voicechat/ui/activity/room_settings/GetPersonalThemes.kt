/*
 * Requests the user's owned room background decorations from the bag section and posts them to
 * personalThemesLivedata.
 */
package com.midavo.voicechat.ui.activity.room_settings

import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient

suspend fun RoomSettingsViewModel.getPersonalThemes(token: String, id: Int) {
    kotlin.runCatching {
        RetrofitClient.retrofitServices.getMyDecorations(
            token = token,
            uid = id,
            type = "room_background",
            sectionId = "bag"
        )
    }.onSuccess {
        personalThemesLivedata.postValue(ApiResult.Success(it))
    }.onFailure {
        // Failure is only logged; no Error is posted, so observers keep the last delivered value.
        logE(it, "RoomSettingsViewModel", "getPersonalThemes")
    }
}
