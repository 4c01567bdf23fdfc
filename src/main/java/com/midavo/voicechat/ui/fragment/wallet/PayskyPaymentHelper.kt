/*
 * STAND-IN for the Paysky card-payment service, whose SDK is not available here. It takes no card
 * and reaches no payment service: it tells the user that card payment is unavailable and answers
 * unpaid, so livedata and livedata2 never carry a transaction reference.
 */
package com.midavo.voicechat.ui.fragment.wallet

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.midavo.voicechat.network.data.CurrencyDataItem

class PayskyPaymentHelper(activity: Activity, amount: Int, item: CurrencyDataItem?) {
    /**
     * The transaction reference of a finished payment; stays null (unpaid).
     */
    val livedata = MutableLiveData<String?>(null)

    /**
     * The reference by the service's second result path; stays null (unpaid).
     */
    val livedata2 = MutableLiveData<String?>(null)

    init {
        Toast.makeText(activity, "Card payment is not available", Toast.LENGTH_SHORT).show()
    }
}
