/*
 * Keeps a cached list of store gift decorations and sends gifts to one or more users. getAllGifts
 * fetches the list once on an IO coroutine and publishes it on the main thread, and
 * clearDecoration empties it so a later call fetches again. canSendDecorations returns a LiveData
 * that starts as Loading and runs a pre-check call. On success it passes that same LiveData to
 * sendDecorations, which posts the final Success or Error; a pre-check failure posts Error instead. Every
 * call charges quantity times the number of recipients.
 */
package com.midavo.voicechat.ui.activity.room.gifts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.Decoration
import com.midavo.voicechat.network.data.DecorationsResponse
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.services.RoomService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.UnknownHostException

class GiftsViewModel : ViewModel() {

    val decorationList = MutableLiveData(ArrayList<Decoration>())

    fun getAllGifts(token: String, category: String) {
        // A non-empty list skips the network; an empty or null list falls through and fetches.
        if (decorationList.value?.isNotEmpty() == true)
            return
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getNewCategory(token, "in_store", "gift", category)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    // LiveData.value may only be set on the main thread, hence the switch from IO.
                    decorationList.value = it.data
                }
            }.onFailure {
                it.logE("GiftsViewModel", "getGifts")
            }
        }
    }

    fun clearDecoration() {
        // Clears in place without reassigning value, so observers are not notified, but the guard
        // in getAllGifts will fetch again.
        decorationList.value?.clear()
    }

    private fun checkResponse(
        it: DecorationsResponse, token: String
    ) {
        // Page 1 replaces the list and later pages append, so 20 items on page 1 plus 20 on page 2
        // gives 40.
        if (it.meta?.currentPage == 1) {
            decorationList.value?.clear()
        }

        it.data?.let { gifts ->
            decorationList.value?.addAll(gifts)
        }

        // In-place edits don't notify observers; reassigning the same list does.
        decorationList.value = decorationList.value
    }

    fun canSendDecorations(
        token: String,
        giftID: Int,
        quantity: Int,
        userIDs: ArrayList<Int>,
        myID: Int
    ): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The check covers the whole send, so 3 gifts to 2 users checks 6.
                RetrofitClient.retrofitServices.canSendDecorations(
                    token, giftID, quantity * userIDs.size
                )
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    // The same LiveData goes to sendDecorations, so the caller's observer receives
                    // the final result.
                    sendDecorations(token, userIDs, quantity, giftID, myID, liveData)
                }
            }.onFailure {
                liveData.postValue(ApiResult.Error(it))
            }
        }

        return liveData
    }

    fun sendDecorations(
        token: String,
        userIDs: ArrayList<Int>,
        quantity: Int,
        decoration_id: Int,
        id: Int,
        sendLivedata: MutableLiveData<ApiResult<MessageResponse>>
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The room id is read at send time and is null when no room is current.
                RetrofitClient.retrofitServicesSocket.sendDecorations(
                    token,
                    id,
                    decoration_id,
                    userIDs,
                    RoomService.currentRoomLiveData?.value?.id,
                    quantity * userIDs.size
                )
            }.onSuccess {
                sendLivedata.postValue(ApiResult.Success(it))
            }.onFailure { first ->
                // Retry once only when the request never reached the server; otherwise, or on a
                // second failure, the error is posted
                if (first !is ConnectException && first !is UnknownHostException) {
                    sendLivedata.postValue(ApiResult.Error(first))
                    return@onFailure
                }
                runCatching {
                    RetrofitClient.retrofitServicesSocket.sendDecorations(
                        token,
                        id,
                        decoration_id,
                        userIDs,
                        RoomService.currentRoomLiveData?.value?.id,
                        quantity * userIDs.size
                    )
                }.onSuccess {
                    sendLivedata.postValue(ApiResult.Success(it))
                }.onFailure {
                    sendLivedata.postValue(ApiResult.Error(it))
                }
            }
        }

    }

}

/**
 * Tag string naming the gifts view model.
 */
private const val TAG = "GiftsViewModel"
