/*
 * Fetches one page of a user's notifications and publishes Loading, then Success or Error, through
 * the single LiveData the fragment observes.
 */
package com.midavo.voicechat.ui.fragment.system_notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.NotificationsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SystemNotificationsViewModel : ViewModel() {

    val livedata = MutableLiveData<ApiResult<NotificationsResponse>>()

    fun usersNotifications(token: String, id: Int, page: Int) {

        livedata.postValue(ApiResult.Loading())

        // postValue lets the IO-dispatcher coroutine hand results to the main-thread observer.
        viewModelScope.launch(Dispatchers.IO) {

            // runCatching turns any thrown exception, such as a network failure, into an Error
            // result.
            runCatching {
                RetrofitClient.retrofitServices.usersNotifications(token, id, page)
            }.onSuccess { data ->
                livedata.postValue(ApiResult.Success(data))
            }.onFailure { e ->
                livedata.postValue(ApiResult.Error(e))
            }



        }

    }
}
