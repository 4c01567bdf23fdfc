/*
 * Fetches available room themes and posts them, or the caught exception, to themesLiveData wrapped
 * in ApiResult.
 */
package com.midavo.voicechat.ui.activity.room_settings

import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient

suspend fun RoomSettingsViewModel.getThemes(token:String){

    // Exceptions are caught here, so the caller never sees failures.
    kotlin.runCatching {
        RetrofitClient.retrofitServices.getThemes(
            token = token,
        )
    }.onSuccess {
        themesLiveData.postValue(ApiResult.Success(it))
    }.onFailure {
        themesLiveData.postValue(ApiResult.Error(it))
    }

}
