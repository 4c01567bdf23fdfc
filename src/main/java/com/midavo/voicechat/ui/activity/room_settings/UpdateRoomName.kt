/*
 * Renames the room the user is currently in, taking its id from RoomService, and posts Success or
 * Error to the supplied LiveData.
 */
package com.midavo.voicechat.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.services.RoomService

suspend fun updateRoomName(
	token: String,
	name: String,
	updateRoomLivedata: MutableLiveData<ApiResult<MessageResponse?>>
) {
	val result = runCatching {
		val roomId = RoomService.currentRoomLiveData?.value?.uid
		// The id is turned into a string here, whereas the messaging and password updates pass it
		// as it is.
		RetrofitClient.retrofitServices.updateRoomName(token, roomId.toString(), name)
	}
	if (result.isSuccess) {
		updateRoomLivedata.postValue(ApiResult.Success(result.getOrThrow()))
	}

	result.exceptionOrNull()?.let {
		updateRoomLivedata.postValue(ApiResult.Error(it))
	}
}
