/*
 * Switches messaging on or off for the room the user is currently in, and posts the server's
 * response or the caught exception to the supplied LiveData.
 */
package com.midavo.voicechat.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.services.RoomService

suspend fun updateRoomMessagingStatus(
	token: String,
	messagingActive: Int,
	updateRoomLivedata: MutableLiveData<ApiResult<MessageResponse?>>
) {
	val result = runCatching {
		// The room id is read from RoomService's current room at the moment the request is made,
		// so it follows whichever room is active then.
		val roomId = RoomService.currentRoomLiveData?.value?.uid
		RetrofitClient.retrofitServices.updateRoomMessagingStatus(token, roomId, messagingActive)
	}
	if (result.isSuccess) {
		updateRoomLivedata.postValue(ApiResult.Success(result.getOrThrow()))
	}

	result.exceptionOrNull()?.let {
		updateRoomLivedata.postValue(ApiResult.Error(it))
	}
}
