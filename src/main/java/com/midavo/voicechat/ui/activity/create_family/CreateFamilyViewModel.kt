/*
 * Sends the requests that create or update a family group and returns each result as LiveData
 * whose first value is Loading. Both methods use the same flow. Each call makes a new LiveData and
 * starts a coroutine in viewModelScope on the IO dispatcher. The text fields go through
 * convertToRequestBody, and the optional bitmap becomes an "image" part. The outcome is posted as
 * Success or Error. Callers must observe the returned LiveData to see the outcome, and the
 * coroutine stops when the ViewModel is cleared.
 */
package com.midavo.voicechat.ui.activity.create_family

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.api.convertToRequestBody
import com.midavo.voicechat.network.api.convertToRequestBodyPart
import com.midavo.voicechat.network.data.CreateGroupResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateFamilyViewModel : ViewModel() {

    fun addGroup(
        token: String,
        name: String,
        bitmap: Bitmap?,
        code: String,
        overview: String

    ): MutableLiveData<ApiResult<CreateGroupResponse>> {
        // Each call gets its own LiveData, so overlapping requests never overwrite each other's
        // results, and a new observer sees Loading first.
        val result: MutableLiveData<ApiResult<CreateGroupResponse>> =
            MutableLiveData<ApiResult<CreateGroupResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns any exception thrown by the service call into a failed Result, so
            // it ends up as ApiResult.Error and does not crash the coroutine.
            val response = kotlin.runCatching {
                RetrofitClient.getRetrofitServices().addGroup(
                    token,
                    name.convertToRequestBody(),
                    overview.convertToRequestBody(),
                    code.convertToRequestBody(),
                    convertToRequestBodyPart("image", bitmap)
                )
            }
            // postValue is needed because this runs on an IO thread, and setValue may only be
            // called on the main thread.
            response.onSuccess { result.postValue(ApiResult.Success(it)) }
                .onFailure { result.postValue(ApiResult.Error(it)) }
        }
        return result
    }

     /**
      * This follows the same flow as addGroup and also sends the id of the group being updated.
      */
     fun updateGroup(
         token: String,
         name: String ,
         bitmap: Bitmap?,
         code:String,
         overview: String,
         id:Int

     ): MutableLiveData<ApiResult<CreateGroupResponse>> {
        val result: MutableLiveData<ApiResult<CreateGroupResponse>> =
            MutableLiveData<ApiResult<CreateGroupResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            val response = kotlin.runCatching {
                RetrofitClient.getRetrofitServices().updateGroup(
                    bearerToken = token,
                    id= id,
                    name.convertToRequestBody(),
                    overview.convertToRequestBody(),
                    code.convertToRequestBody(),
                    convertToRequestBodyPart("image", bitmap)
                )
            }
            response.onSuccess { result.postValue(ApiResult.Success(it)) }
                .onFailure { result.postValue(ApiResult.Error(it)) }
        }
        return result
    }
}

/*
 * Declares a TAG string constant that is visible only in this file.
 */
private const val TAG = "FamilyDetailsViewModel"
