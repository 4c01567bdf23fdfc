/*
 * Each sign-in overload hands its Retrofit call to post, which marks loginMutableLiveData first
 * and then runs the call on the IO dispatcher, posting Success with the response or Error with the
 * thrown exception. The chat credential and splash image requests use the same runCatching
 * pattern, each on its own LiveData. All work runs in viewModelScope, so requests still running
 * are cancelled when the view model is cleared. Every result is posted with postValue, so
 * observers receive it on the main thread.
 */
package com.midavo.voicechat.ui.activity.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.KeysCredentialResponse
import com.midavo.voicechat.network.data.TrendingPersonResponse
import com.midavo.voicechat.network.data.UserLoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Signs in (social account, id and password, or verified phone) and fetches what the splash needs:
 * the chat credential and the splash image. Only sign-in posts Loading; the splash treats any
 * other status of the splash image as "go home".
 */
class LoginViewModel : ViewModel() {
    /**
     * All three login overloads share this one LiveData, so an observer cannot tell which sign-in
     * produced a given result.
     */
    val loginMutableLiveData = MutableLiveData<ApiResult<UserLoginResponse>>()
    val chatCredientialLiveData = MutableLiveData<ApiResult<KeysCredentialResponse>>()
    val trendingPersonLivedata = MutableLiveData<ApiResult<TrendingPersonResponse>>()

    fun login(
        provider: String, providerId: String, email: String, name: String, image: String?,
        deviceToken: String, deviceId: String, ip: String?
    ) = post {
        RetrofitClient.retrofitServices.socialLogin(provider, providerId, email, name, image, deviceToken, deviceId, ip)
    }

    fun login(id: String, password: String, deviceToken: String, deviceId: String, ip: String?) = post {
        RetrofitClient.retrofitServices.login(id, password, deviceToken, deviceId, ip)
    }

    /**
     * The service call takes the arguments in a different order than this overload: username comes
     * first, and phone and displayName go last.
     */
    fun login(
        phone: String, displayName: String, password: String, device_token: String,
        device_id: String, ip: String?, username: String
    ) = post {
        RetrofitClient.retrofitServices.login(username, password, device_token, device_id, ip, phone, displayName)
    }

    /**
     * Loading is posted before the coroutine starts, so observers see Loading before any Success
     * or Error from this request.
     */
    private fun post(request: suspend () -> UserLoginResponse) {
        loginMutableLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { request() }
                .onSuccess { loginMutableLiveData.postValue(ApiResult.Success(it)) }
                .onFailure { loginMutableLiveData.postValue(ApiResult.Error(it)) }
        }
    }

    /**
     * Only the finished result is posted here; no Loading value precedes it.
     */
    fun getChatCredential(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { RetrofitClient.retrofitServices.getChatCredential(token) }
                .onSuccess { chatCredientialLiveData.postValue(ApiResult.Success(it)) }
                .onFailure { chatCredientialLiveData.postValue(ApiResult.Error(it)) }
        }
    }

    /**
     * The response of getSplashImage is posted into trendingPersonLivedata, as Success or Error.
     */
    fun getTrendingPersons(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { RetrofitClient.retrofitServices.getSplashImage(token) }
                .onSuccess { trendingPersonLivedata.postValue(ApiResult.Success(it)) }
                .onFailure { trendingPersonLivedata.postValue(ApiResult.Error(it)) }
        }
    }
}
