/*
 * Loads the room background theme collection and sends a room update that sets only the chair
 * theme and room type, both through the shared Retrofit service. Theme results go to one
 * long-lived LiveData field, while each update call creates and returns its own LiveData. Both
 * requests post null on failure, so observers must handle null values.
 */
package com.midavo.voicechat.ui.activity.roomtype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.BackgroundCollectionResponse
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.services.RoomService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomTypeViewModel : ViewModel() {

    val roombackfroundLiveData = MutableLiveData<BackgroundCollectionResponse>()
    fun getAllBkThemes(token:String) {
        // Clearing first means observers get null while the request runs, and null again if it
        // fails.
        roombackfroundLiveData.postValue(null)
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getAllBkThemes(token)
            }.onSuccess {
                roombackfroundLiveData.postValue(it)

            }.onFailure {
                roombackfroundLiveData.postValue(null)

            }

        }

    }

    fun updateRoomType(chairThemeId: Int?=null, type: String?=null, token:String):MutableLiveData<MessageResponse> {
        var data = MutableLiveData<MessageResponse>()
            viewModelScope.launch {
               runCatching {
                   // The room id is read from the current room when the call is made and is null
                   // when no room is set; every other field except chairThemeId and type is passed
                   // as null.
                   RetrofitClient.retrofitServices.updateRoom(
                       token = token,
                       roomId = RoomService.currentRoomLiveData?.value?.uid,
                       roomName = null,
                       proverb  = null,
                       file  = null,
                       isRoulette  = null,
                       isLocked  = null,
                       canUsersSendImage  = null,
                       canUsersSendText  = null,
                       interval  = null,
                       chairThemeId,
                        type

                   )


               }.onSuccess {
                       data.postValue(it)
                   }.onFailure {
                       data.postValue(null)
                   }

            }
        // The LiveData is returned before the request finishes; its value arrives later through
        // postValue.
        return data
    }


}
