/*
 * Fetches a ranked list of persons for the given token, type, currency and period and publishes
 * each stage of the request through contributesLiveData.
 */
package com.midavo.voicechat.ui.fragment.contribute

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.TopPersonsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "ContributeViewModel"

class ContributeViewModel : ViewModel() {
    val contributesLiveData: MutableLiveData<ApiResult<TopPersonsResponse>> = MutableLiveData()
    fun getTrendingPersons(token: String, type: String, currency: String, period: String) {
        contributesLiveData.postValue(ApiResult.Loading())
        // The request runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
        // ViewModel is cleared, and every result goes through postValue because setValue may only
        // be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getTrendingPersons(token, type, currency, period)
            }.onSuccess {
                contributesLiveData.postValue(ApiResult.Success(it))
            }.onFailure {
                logE(it, TAG, "ContributeViewModel")
                contributesLiveData.postValue(ApiResult.Error(it))
            }
        }
    }

}
