/*
 * Sends a game price for the given room uid to the server and reports the outcome through the
 * supplied LiveData as a success or an error.
 */
package com.midavo.voicechat.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.MessageResponse

internal  suspend fun updateRoomPriceGame(token: String,uid:String,price:Int,
                                                liveData: MutableLiveData<ApiResult<MessageResponse?>>
) {
    // Any thrown exception becomes an error result, so this function does not throw to its caller.
    runCatching {
        RetrofitClient.retrofitServices.updateRoomPriceGame(token,uid,price)
    }.onSuccess {
        liveData.postValue(ApiResult.Success(it))
    }.onFailure {
        liveData.postValue(ApiResult.Error(it))
        // Only failures are logged.
        it.logE( "RoomSettingsViewModel","update room data price game ")
    }
}
