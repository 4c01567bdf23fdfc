/*
 * Updates the lock state and password of the room the user is currently in, then posts the
 * server's response or the caught exception to the supplied LiveData.
 */
package com.midavo.voicechat.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.services.RoomService

suspend fun updateRoomPassword(
	token: String,
	isLocked: Int?,
	password: String,
	updateRoomLivedata: MutableLiveData<ApiResult<MessageResponse?>>
) {
	val result = runCatching {
		val roomId = RoomService.currentRoomLiveData?.value?.uid
		RetrofitClient.retrofitServices.updateRoomPassword(token, roomId, isLocked, password)
	}
	// postValue hands the value to the main thread, so observers receive it when that posted task
	// runs, not inside this call.
	if (result.isSuccess) {
		updateRoomLivedata.postValue(ApiResult.Success(result.getOrThrow()))
	}

	result.exceptionOrNull()?.let {
		updateRoomLivedata.postValue(ApiResult.Error(it))
	}
}
