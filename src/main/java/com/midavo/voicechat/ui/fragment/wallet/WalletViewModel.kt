/*
 * The wallet's diamond offers and their purchase: lists the offers of a currency (by store or by
 * card) and sends a finished store purchase or card payment to the server to be credited.
 */
package com.midavo.voicechat.ui.fragment.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midavo.voicechat.helper.logE
import com.midavo.voicechat.network.api.ApiResult
import com.midavo.voicechat.network.api.RetrofitClient
import com.midavo.voicechat.network.data.CurrencyOffersResponse
import com.midavo.voicechat.network.data.MessageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "WalletViewModel"

class WalletViewModel : ViewModel() {
    val diamondsLivedata: MutableLiveData<ApiResult<CurrencyOffersResponse>> = MutableLiveData()
    val diamondsVisaLivedata: MutableLiveData<ApiResult<CurrencyOffersResponse>> = MutableLiveData()

    /**
     * Offers of one currency. Without a method they are the store's and go to diamondsLivedata;
     * with one (e.g. "visa") they go to diamondsVisaLivedata.
     */
    fun currencyOffers(token: String, type: String, method: String? = null) {
        val target = if (method == null) diamondsLivedata else diamondsVisaLivedata
        target.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.currencyOffers(token, type, method)
            }.onSuccess {
                target.postValue(ApiResult.Success(it))
            }.onFailure {
                logE(it, TAG, "currencyOffers")
                target.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * Credits a store purchase: purchaseJson is the store's receipt of the offer itemId.
     */
    fun buyCurrencyOffers(token: String, itemId: String, purchaseJson: String): LiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.buyCurrencyOffers(token, itemId, purchaseJson)
            }.onSuccess {
                liveData.postValue(ApiResult.Success(it))
            }.onFailure {
                logE(it, TAG, "buyCurrencyOffers")
                liveData.postValue(ApiResult.Error(it))
            }
        }
        return liveData
    }

    /**
     * Credits a card payment by its transaction reference; gives true once the server accepts it,
     * false on any failure.
     */
    fun buCurrencyOffers(token: String, id: Int, reference: String, method: String): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.buyCurrencyOfferByCard(token, id, reference, method)
            }.onFailure {
                logE(it, TAG, "buCurrencyOffers")
            }.also {
                liveData.postValue(it.isSuccess)
            }
        }
        return liveData
    }
}
