/*
 * addPost returns a LiveData holding Loading, uploads on the IO dispatcher and posts Success or
 * Error into it.
 */
package com.midavo.voicechat.ui.fragment.posts

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.api.convertToRequestBody
import com.midavo.voicechat.network.api.convertToRequestBodyPart
import com.midavo.voicechat.network.data.MessageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostAMomentViewModel : ViewModel() {

    /** A new post of the signed-in user: its text and its picture. */
    fun addPost(token: String, content: String, image: Bitmap): LiveData<ApiResult<MessageResponse>> {
        // A new LiveData for each call starts at Loading, so a new observer sees Loading first.
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The content goes as a request body, and the bitmap as a multipart part named
                // "image".
                RetrofitClient.retrofitServices.addPost(
                    token, content.convertToRequestBody(), convertToRequestBodyPart("image", image)
                )
            }.onSuccess { liveData.postValue(ApiResult.Success(it)) }
                .onFailure { liveData.postValue(ApiResult.Error(it)) }
        }
        // The LiveData is returned before the upload finishes.
        return liveData
    }
}
