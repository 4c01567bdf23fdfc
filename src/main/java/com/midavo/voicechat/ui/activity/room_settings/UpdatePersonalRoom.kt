/*
 * Asks the server to set a user's default decoration to the given theme and reports the outcome
 * through the supplied LiveData.
 */
package com.midavo.voicechat.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.MessageResponse

suspend fun updatePersonalRoom(
	token: String,
	userID: Int,
	themeID: Int,
	updateRoomLivedata: MutableLiveData<ApiResult<MessageResponse?>>
) {
	// runCatching turns any exception from the call into a failed Result, so this function does
	// not throw and posts exactly one value.
	val result =
		runCatching { RetrofitClient.retrofitServices.setDefaultDecoration(token, userID, themeID) }
	if (result.isSuccess) {
		updateRoomLivedata.postValue(ApiResult.Success(result.getOrThrow()))
	}

	result.exceptionOrNull()?.let {
		updateRoomLivedata.postValue(ApiResult.Error(it))
	}
}
