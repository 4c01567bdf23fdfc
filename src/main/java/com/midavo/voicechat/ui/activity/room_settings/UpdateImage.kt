/*
 * Uploads a new promotional image for the room that RoomService currently holds and posts the
 * server message, wrapped in ApiResult, to the caller's LiveData. The room uid is read at run time
 * inside the coroutine rather than passed in.
 */
package com.midavo.voicechat.ui.activity.room_settings

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.api.convertToRequestBodyPart
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.services.RoomService

import kotlinx.coroutines.launch

internal fun RoomSettingsViewModel.updateImage(
    token: String,
    image: Bitmap, updateRoomLivedata: MutableLiveData<ApiResult<MessageResponse?>>
) {
    viewModelScope.launch {
        runCatching {
            // This is null when there is no current room LiveData or it holds no value yet; the
            // null is sent to the server as is.
            val uid = RoomService.currentRoomLiveData?.value?.uid
            val imageRequestBody =
                convertToRequestBodyPart("promotional_image", image)

            RetrofitClient.retrofitServices.updateRoomImage(
                token = token, uid = uid, image = imageRequestBody
            )
        }.onSuccess {
            updateRoomLivedata.postValue(ApiResult.Success(it))
        }.onFailure {
            updateRoomLivedata.postValue(ApiResult.Error(it))
        }
    }
}
