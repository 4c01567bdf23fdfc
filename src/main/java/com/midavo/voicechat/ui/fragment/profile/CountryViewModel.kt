/*
 * Fetches the country list for a token and publishes each stage of the request on one LiveData:
 * Loading first, then exactly one Success or Error.
 */
package com.midavo.voicechat.ui.fragment.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.CountryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CountryViewModel : ViewModel() {
    val countriesLiveData = MutableLiveData<ApiResult<CountryResponse>>()

    fun getCountries(token: String) {
        // Posted before the coroutine starts, so observers see Loading ahead of any result.
        countriesLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns a thrown call into a failed Result: onSuccess posts Success only
            // when the call returned, and exceptionOrNull posts Error only when it threw.
            val result = runCatching {
                RetrofitClient.retrofitServices.getCountries("$token")
            }.onSuccess {
                countriesLiveData.postValue(ApiResult.Success(data = it))
            }
            result.exceptionOrNull()?.let {
                countriesLiveData.postValue(
                    ApiResult.Error(error = it)
                )
            }
        }
    }

}
