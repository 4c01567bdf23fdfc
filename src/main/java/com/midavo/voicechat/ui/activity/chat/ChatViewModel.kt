/*
 * Network calls run on Dispatchers.IO in viewModelScope, so they stop when the ViewModel is
 * cleared. sendImage reports through a fresh LiveData per call that starts at Loading, while
 * sendText only logs failures. Reads and deletes go through AppDatabase.getDB, whose nullable
 * result makes the getters return null and deleteConversation do nothing.
 */
package com.midavo.voicechat.ui.activity.chat

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.db.AppDatabase
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.api.convertToRequestBodyPart
import com.midavo.voicechat.network.data.ChatDataItem
import com.midavo.voicechat.network.data.ConversationsTable
import com.midavo.voicechat.network.data.SendImageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "ChatViewModel"

/**
 * One-to-one chat: messages and the inbox come from the local database (filled by the socket and
 * by notifications); texts and images are sent to the server.
 */
class ChatViewModel : ViewModel() {

    /** The uploaded image's address comes back in SendImageResponse.data.value. */
    fun sendImage(token: String, conversation: String, bitmap: Bitmap): LiveData<ApiResult<SendImageResponse>> {
        // A new LiveData per call, already holding Loading so an observer shows progress before
        // the upload ends.
        val liveData = MutableLiveData<ApiResult<SendImageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.sendImage(token, conversation, convertToRequestBodyPart("image", bitmap))
            }.onSuccess { liveData.postValue(ApiResult.Success(it)) }
                .onFailure { liveData.postValue(ApiResult.Error(it)) }
        }
        // Returned at once; the result arrives later through postValue from the IO thread.
        return liveData
    }

    fun sendText(token: String, conversation: String, text: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fire-and-forget: the reply is discarded and a failure is only logged under TAG, so
            // the caller gets no signal either way.
            runCatching { RetrofitClient.retrofitServices.sendMessage(token, conversation, "text", text) }
                .onFailure { it.logE(TAG, "sendText") }
        }
    }

    fun getConversation(context: Context, conversation: String): LiveData<List<ChatDataItem>>? =
        AppDatabase.getDB(context)?.getMessages(conversation)

    /**
     * Does nothing when the database is unavailable.
     */
    fun deleteConversation(context: Context, conversation: String) {
        AppDatabase.getDB(context)?.deleteConversation(conversation)
    }

    fun getInbox(context: Context, userId: Int): LiveData<List<ConversationsTable>>? =
        AppDatabase.getDB(context)?.getConversations(userId)
}
