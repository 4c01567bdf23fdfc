/*
 * Both calls go through request, which returns a new LiveData already holding Loading and fills it
 * from the IO dispatcher. Callers observe the LiveData they get back, so results of different
 * calls never mix.
 */
package com.midavo.voicechat.ui.fragment.post_comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.ApiServices
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.CommentsResponse
import com.midavo.voicechat.network.data.MessageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A post's comments. Each call returns its own LiveData: Loading, then Success or Error. */
class PostCommentsViewModel : ViewModel() {

    fun getComments(token: String, postId: Int, page: Int): LiveData<ApiResult<CommentsResponse>> =
        request { getPostComments(token, postId, page) }

    fun addComment(token: String, postId: Int, body: String): LiveData<ApiResult<MessageResponse>> =
        request { addPostComment(token, postId, body) }

    /**
     * The lambda runs as an extension on ApiServices, so getComments and addComment can name
     * service methods directly.
     */
    private fun <T> request(call: suspend ApiServices.() -> T): LiveData<ApiResult<T>> {
        // Starting at Loading means a new observer gets Loading at once.
        val liveData = MutableLiveData<ApiResult<T>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { RetrofitClient.retrofitServices.call() }
                .onSuccess { liveData.postValue(ApiResult.Success(it)) }
                .onFailure { liveData.postValue(ApiResult.Error(it)) }
        }
        // The LiveData is returned before the request finishes; the result arrives later through
        // postValue.
        return liveData
    }
}
