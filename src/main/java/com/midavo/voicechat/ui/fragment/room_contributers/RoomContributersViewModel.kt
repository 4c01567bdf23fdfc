/*
 * Fetches the top contributors of the current room and publishes loading, success or error states
 * through one LiveData. Both overloads post Loading first, then run the request on the IO
 * dispatcher inside viewModelScope, so the work is cancelled when the ViewModel is cleared. The
 * room id is read from RoomService at call time, not stored.
 */
package com.midavo.voicechat.ui.fragment.room_contributers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.TopPersonsResponse
import com.midavo.voicechat.services.RoomService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomContributersViewModel : ViewModel() {
    val livedata = MutableLiveData<ApiResult<TopPersonsResponse?>>()

    fun getRoomContributers(token: String) {
        livedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // With no current room or no uid, uid.toString() yields the text "null", and that
                // text is sent as the room id.
                val roomUid = RoomService.currentRoomLiveData?.value?.uid.toString()
                RetrofitClient.getRetrofitServices().getTrendingRoom(token, roomUid, null)
            }.onSuccess {
                livedata.postValue(ApiResult.Success(it))
            }.onFailure {
                livedata.postValue(ApiResult.Error(it))
            }
        }
    }
    fun getRoomContributers(token: String, chair:Int) {
        livedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val roomUid = RoomService.currentRoomLiveData?.value?.uid.toString()
                RetrofitClient.getRetrofitServices().getTrendingRoom(token, roomUid, chair)
            }.onSuccess {
                livedata.postValue(ApiResult.Success(it))
            }.onFailure {
                livedata.postValue(ApiResult.Error(it))
            }
        }
    }
}
