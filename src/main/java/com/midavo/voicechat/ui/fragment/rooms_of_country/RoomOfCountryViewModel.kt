/*
 * Fetches one page of rooms for a country through the shared Retrofit service and reports the
 * outcome as loading, success or error states on a LiveData. Observers of
 * roomsByCountryResponseLivedata see Loading first on each call, then exactly one result.
 */
package com.midavo.voicechat.ui.fragment.rooms_of_country

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.RoomsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "RoomOfCountryViewModel"

class RoomOfCountryViewModel : ViewModel() {

    val roomsByCountryResponseLivedata   = MutableLiveData<ApiResult<RoomsResponse>>()

    fun getRoomsByCountry(token: String, page: Int,collection:String,country_id:String) {
        // Posted before the coroutine starts, so Loading always arrives ahead of the result.
        roomsByCountryResponseLivedata.postValue(ApiResult.Loading())
        // This runs on the IO dispatcher, so every update uses postValue, which can be called off
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getRoomsByCountry(token, page,country_id)
            }.onSuccess { response ->
                roomsByCountryResponseLivedata.postValue(ApiResult.Success(response))
            }.onFailure { exception ->
                logE(exception, TAG, "getRoomsByCountry")
                roomsByCountryResponseLivedata.postValue(ApiResult.Error(exception))
            }
        }
    }

}
