/*
 * Sends a returned gift (decoration) to a list of receivers in a room and emits the response on
 * returnedDecorationSharedFlow, or null when anything in the chain throws. Unlike the other
 * room-settings calls, it does not use the shared RetrofitClient; on each invocation it builds its
 * own OkHttp client, Retrofit instance and service from the given context.
 */
package com.midavo.voicechat.ui.activity.room_settings

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.midavo.voicechat.di.getLoggerInterceptor
import com.midavo.voicechat.di.getOkHttp
import com.midavo.voicechat.di.getRetrofit
import com.midavo.voicechat.di.getRetrofitServices

import kotlinx.coroutines.launch

internal fun RoomSettingsViewModel.sendReturnedDecorations(
    context: Context,
    token: String,
    decoration_id: Int,
    quantity: Int,
    roomUid: String,
    receiversIDs: ArrayList<Int>,
    userId: String
) {
    viewModelScope.launch {
        runCatching {
            val okHttp = getOkHttp(
                getLoggerInterceptor(),
                context
            ).build()
            val api = getRetrofitServices(
                getRetrofit(okHttp)
            )
            api.sendReturnedGift(
                token,
                decoration_id,
                quantity,
                roomUid,
                receiversIDs,
                userId
            )
        }.onSuccess { res ->
            returnedDecorationSharedFlow.emit(res)
        }.onFailure {
            // Collectors must treat null as failure, because the exception itself is not passed
            // on.
            returnedDecorationSharedFlow.emit(null)
        }
    }
}
