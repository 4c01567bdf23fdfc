/*
 * Sends a new description for the room with the given id and reports the outcome through the
 * supplied LiveData.
 */
package com.midavo.voicechat.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.MessageResponse

suspend fun updateRoomDesc(
	token: String,
	id: String,
	name: String,
	updateRoomLivedata: MutableLiveData<ApiResult<MessageResponse?>>
) {
	val result =
		runCatching { RetrofitClient.retrofitServices.updateRoomDescription(token, id, name) }
	// A Result is either a success or a failure, so only one of these two postValue calls runs per
	// invocation.
	if (result.isSuccess) {
		updateRoomLivedata.postValue(ApiResult.Success(result.getOrThrow()))
	}

	result.exceptionOrNull()?.let {
		updateRoomLivedata.postValue(ApiResult.Error(it))
	}
}
