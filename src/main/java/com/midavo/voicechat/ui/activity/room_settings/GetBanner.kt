/*
 * Loads room slider banners and posts them, or the caught exception, to bannersLivedata.
 */
package com.midavo.voicechat.ui.activity.room_settings

import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient

suspend fun RoomSettingsViewModel.getBanner(
    token: String
) {


    kotlin.runCatching {
        RetrofitClient.retrofitServices.getRoomSlider(
            token
        )
    }.onSuccess {
        // postValue lets this run off the main thread.
        bannersLivedata.postValue(ApiResult.Success(it))
    }.onFailure {
        bannersLivedata.postValue(ApiResult.Error(it))
    }

}
