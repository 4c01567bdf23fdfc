/*
 * Results go to one shared updateProfileLiveData, so every observer of this ViewModel sees each
 * update's Loading and outcome. The call runs on Dispatchers.IO in viewModelScope and stops if the
 * ViewModel is cleared.
 */
package com.midavo.voicechat.ui.activity.login.ui.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.UserLoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Updates the signed-in user's profile; only the values given are sent. The reply carries the
 * updated user, which the screens store.
 */
class UpdateProfileViewModel : ViewModel() {
    val updateProfileLiveData = MutableLiveData<ApiResult<UserLoginResponse>>()

    fun updateProfile(
        token: String,
        name: String? = null,
        about: String? = null,
        phone: String? = null,
        dateOfBirth: String? = null
    ) {
        // Posted, not set, so the value changes later on the main thread, and quick successive
        // posts may be merged.
        updateProfileLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { RetrofitClient.retrofitServices.updateProfile(token, name, about, phone, dateOfBirth) }
                .onSuccess { updateProfileLiveData.postValue(ApiResult.Success(it)) }
                .onFailure { updateProfileLiveData.postValue(ApiResult.Error(it)) }
        }
    }
}
