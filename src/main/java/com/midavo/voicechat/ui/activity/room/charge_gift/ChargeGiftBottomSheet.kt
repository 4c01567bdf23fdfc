/*
 * Sells diamonds in a bottom sheet through Google Play in-app billing or a card payment flow, and
 * keeps the shown diamond balance in step with the account. onViewCreated does the wiring: it
 * requests the account, builds the billing helper and observes its purchase results, observes
 * account and offer LiveData from the injected view models, and requests both offer lists. Adapter
 * taps come back through transferDiamond, which either starts billing or opens the card payment
 * helper. Billing callbacks reach the helper through onPurchasesUpdated, and each finished
 * purchase is sent to the server with itemId, which must be set before purchasing starts.
 */
package com.midavo.voicechat.ui.activity.room.charge_gift

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.ChargeGiftBottomsheetBinding
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.CurrencyDataItem
import com.midavo.voicechat.network.data.CurrencyOffersResponse
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.network.data.UserLoginResponse
import com.midavo.voicechat.ui.activity.home.UserProfileViewModel
import com.midavo.voicechat.ui.adapter.DiamondsWalletAdapter
import com.midavo.voicechat.ui.fragment.ProgressDialogFragment
import com.midavo.voicechat.ui.fragment.wallet.InAppPurchasesHelper
import com.midavo.voicechat.ui.fragment.wallet.PayskyPaymentHelper
import com.midavo.voicechat.ui.fragment.wallet.WalletViewModel
import org.koin.android.ext.android.inject

/**
 * Serves as its own billing listener and as the tap listener for both adapters, so the billing
 * helper and both lists call back into this same instance.
 */
class ChargeGiftBottomSheet :
    BaseBottomSheet<ChargeGiftBottomsheetBinding>(
        inflate = ChargeGiftBottomsheetBinding::inflate
    ), PurchasesUpdatedListener,
    DiamondsWalletAdapter.TransferDiamondListener {

    companion object {
        /**
         * Takes no arguments; all data is fetched once the view has been created.
         */
        fun newInstance() =
            ChargeGiftBottomSheet()


    }

    /**
     * Null until onViewCreated runs, and stays null if the fragment had no context then, so no
     * purchase can start.
     */
    private var inAppPurchasesHelper: InAppPurchasesHelper? = null


    /**
     * Becomes true the first time Google Play offers are handed to the adapter.
     */
    var listAdded = false
    private val viewModel: WalletViewModel by inject()
    private val userProfileViewModel: UserProfileViewModel by inject()



    /**
     * Collects each Google Play offer's uid as a string; every delivery appends to it and nothing
     * clears it.
     */
    val skuList = arrayListOf<String>()
    /**
     * Id of the offer last chosen for Google Play; read when a purchase result arrives and sent to
     * the server as a string.
     */
    var itemId: Int? = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            // Requests the account so the account observer below fills in the diamond count.
            updateMyBalance()

            // One dialog instance is shared: status 8 shows it, and the success branch cancels it
            // once the server call stops loading.
            val progress = ProgressDialogFragment()
            inAppPurchasesHelper = context?.let {
                InAppPurchasesHelper(
                    it,
                    this@ChargeGiftBottomSheet,
                    isConsumable = true
                )
            }
            // Purchase states are matched by their ordinal position
            inAppPurchasesHelper?.purchaseLiveData?.observe(viewLifecycleOwner) {
                when (it.status.ordinal) {
                    0 -> {
                        displayServerMessageError(true, "user cancelled")
                    }
                    1 -> {
                        displayServerMessageError(true, "success")
                        // Sends the purchase's original JSON with itemId to the server; on a valid
                        // reply it shows the message, dismisses the sheet and requests the balance
                        // again.
                        viewModel.buyCurrencyOffers(
                            getUserToken(),
                            itemId.toString(),
                            it.originalJson.toString()
                        ).observe(viewLifecycleOwner) { res ->

                            if (res.status != ApiStatus.LOADING) progress.cancelDialog()

                            if (!(isResponseValid(res))) return@observe
                            val data = res?.data as MessageResponse?
                            data?.let { list ->
                                displayServerMessageError(true, list.meta?.message)
                                dismiss()
                                updateMyBalance()

                            }
                        }

                    }
                    2 -> {
                        displayServerMessageError(true, "developer error")
                    }
                    3 -> {
                        displayServerMessageError(true, "disconnected")
                    }
                    4 -> {
                        displayServerMessageError(true, "Pending")
                        // Makes the same server call as the success branch, but leaves the
                        // progress dialog as it is and does not refresh the balance.
                        viewModel.buyCurrencyOffers(
                            getUserToken(),
                            itemId.toString(),
                            it.originalJson.toString()
                        ).observe(viewLifecycleOwner) { res ->



                            if (!(isResponseValid(res))) return@observe
                            val data = res?.data as MessageResponse?
                            data?.let { list ->
                                displayServerMessageError(true, list.meta?.message)
                                dismiss()


                            }
                        }
                    }
                    5 -> {
                        displayServerMessageError(true, "you have it")
                    }
                    8 -> {
                        showDialog(progress)
                    }
                }

            }


            // Each valid account reply is saved and its wallet diamond count written into the
            // balance text.
            userProfileViewModel.myAccountLivedata.observe(viewLifecycleOwner) { res ->
                if ((isResponseValid(res))) {

                    val data = res?.data as UserLoginResponse?
                    data?.data?.let{user ->
                        SharedHelper.saveUser(
                            view.context,

                            user
                        )
                        binding?.txtMyDiamondsNum?.set(user.wallet?.diamond)
                    }
                    SharedHelper.saveUser(root.context, (res?.data as UserLoginResponse?)?.data)
                }
            }


            // Both adapters report to this class; isGooglePay decides whether a tap reaches
            // transferDiamond as a Google Play or a card purchase.
            val adapter = DiamondsWalletAdapter(context, this@ChargeGiftBottomSheet, isGooglePay = true)
            val adapter2 = DiamondsWalletAdapter(context, this@ChargeGiftBottomSheet, isGooglePay = false)
            recyclerViewDiamonds.adapter = adapter
            recyclerVisaDiamonds.adapter = adapter2

            // Only the Google Play list shows at first.
            recyclerVisaDiamonds.visibility = View.GONE
            txtGooglePlay.setOnClickListener {
                // Hides the Visa list and toggles the Google Play list; the Visa click does the
                // reverse.
                changeVisibility(recyclerViewDiamonds, recyclerVisaDiamonds)
            }
            txtVisa.setOnClickListener {
                changeVisibility(recyclerVisaDiamonds, recyclerViewDiamonds)
            }


            // Load diamond offers for Google Play and Visa
            viewModel.currencyOffers(getUserToken(), "diamond")
            // The third argument selects the card offers, which arrive on diamondsVisaLivedata
            // rather than diamondsLivedata.
            viewModel.currencyOffers(getUserToken(), "diamond","visa")

            viewModel.diamondsLivedata.observe(
                viewLifecycleOwner
            ) { res ->
                progressBar.visibility = if (res.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
                // Both offer observers drive the same progress bar, so the list that updates last
                // sets its visibility.
                if (!(isResponseValid(res))) return@observe
                val data = res?.data as CurrencyOffersResponse?
                data?.let { list ->
                    adapter.setAll(list.data)
                    listAdded = true
                    list.data?.forEach { item ->
                        skuList.add(item?.uid.toString())
                    }
                }
            }

            viewModel.diamondsVisaLivedata.observe(
                viewLifecycleOwner
            ) { res ->
                progressBar.visibility = if (res.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
                if (!(isResponseValid(res))) return@observe
                val data = res?.data as CurrencyOffersResponse?
                data?.let { list ->
                    adapter2.setAll(list.data)
                }
            }






        }
    }

    private fun updateMyBalance() {
        userProfileViewModel.getMyAccount(getUserToken(), getUserID())
    }

    /**
     * Always hides the second argument and flips the first between VISIBLE and GONE; a first list
     * that is INVISIBLE stays unchanged. For example, tapping Google Play twice shows its list and
     * then hides it.
     */
    private fun changeVisibility(
        recyclerVisaDiamonds: RecyclerView,
        recyclerViewDiamonds: RecyclerView
    ) {

        recyclerViewDiamonds.visibility = View.GONE
        if (recyclerVisaDiamonds.visibility == View.VISIBLE) {
            recyclerVisaDiamonds.visibility = View.GONE
        } else if (recyclerVisaDiamonds.visibility == View.GONE) {
            recyclerVisaDiamonds.visibility = View.VISIBLE
        }
    }


    /**
     * Google Play wins when both flags are true; when neither is set, nothing happens.
     */
    override fun transferDiamond(item: CurrencyDataItem?, isGoolglePay: Boolean, isPaysky:Boolean) {
        if (isGoolglePay) {
            // Stored before billing starts because the purchase observer reads it later; an item
            // without a uid records its id but starts nothing.
            itemId = item?.id
            item?.uid?.let {
                inAppPurchasesHelper?.startPurchasing(it)
            }
        } else if(isPaysky){
            val activity = activity?:return

                // The price is divided by 100 before it goes to the payment helper, so 500 becomes
                // 5; a missing price or activity ends the call.
                val ammount = item?.price?.price?.div(100) ?: return
                val payskyHelper = PayskyPaymentHelper(
                    activity,
                    ammount,
                    item = item,
                    )
                // Each non-null value triggers the server call with the item id, or 0 if it has
                // none, and the value as a string; the loading indicator closes only when the call
                // reports success.
                payskyHelper.livedata.observe(viewLifecycleOwner) {

                    if(it !=null){
                      showLoading()
                        viewModel.buCurrencyOffers(getUserToken(),item.id?:0,it.toString(),"visa").observe(
                            viewLifecycleOwner
                        ) { isSuccess ->
                            if(isSuccess){
                                cancelLoading()
                            }
                        }
                    }
                }

                // Handled the same way as livedata, and null values are ignored here too.
                payskyHelper.livedata2.observe(viewLifecycleOwner) {

                    if(it !=null){
                        showLoading()
                        viewModel.buCurrencyOffers(getUserToken(),item.id?:0,it.toString(),"visa").observe(
                            viewLifecycleOwner
                        ) { isSuccess ->
                            if(isSuccess){
                                cancelLoading()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Passes billing callbacks to the helper; if the helper was never created, the update is
     * dropped.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        inAppPurchasesHelper?.onPurchasesUpdated(billingResult, purchases)
    }


}
