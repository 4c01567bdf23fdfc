/*
 * Google Play in-app billing for the wallet: connects a BillingClient, starts the purchase flow of
 * one product and turns each outcome into a PurchaseState on purchaseLiveData. A bought product is
 * consumed (isConsumable) or acknowledged. Where no Play Store is present the connection fails and
 * the answer is DISCONNECTED: nothing is bought.
 */
package com.midavo.voicechat.ui.fragment.wallet

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * The caller builds the PurchasesUpdatedListener and must pass its callbacks to
 * onPurchasesUpdated, or no purchase result ever reaches purchaseLiveData. context must be an
 * Activity, or launch posts ERROR.
 */
class InAppPurchasesHelper(
    private val context: Context,
    listener: PurchasesUpdatedListener,
    private val isConsumable: Boolean
) {
    /**
     * In the order the wallet sheet reads them by ordinal. PROCESSING: bought, being consumed or
     * acknowledged.
     */
    enum class Status {
        /**
         * Only appending a value leaves the earlier ordinals as they are; inserting or reordering
         * shifts what the sheet reads.
         */
        USER_CANCELLED, SUCCESS, DEVELOPER_ERROR, DISCONNECTED, PENDING, ALREADY_OWNED,
        ITEM_UNAVAILABLE, ERROR, PROCESSING
    }

    /**
     * originalJson is the store's receipt, set for SUCCESS and PENDING.
     */
    data class PurchaseState(val status: Status, val originalJson: String? = null)

    /**
     * Filled with postValue from billing callbacks on any thread, so two posts in quick succession
     * can reach observers as only the later one.
     */
    val purchaseLiveData = MutableLiveData<PurchaseState>()

    /**
     * Enabling pending one-time purchases lets onPurchasesUpdated receive a purchase in the
     * PENDING state, not only finished ones.
     */
    private val billingClient = BillingClient.newBuilder(context).setListener(listener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Starts buying the store product sku; the outcome arrives on purchaseLiveData.
     */
    fun startPurchasing(sku: String) {
        /**
         * A ready client skips connecting; launch returns Unit, so returning it both starts the
         * flow and ends the method.
         */
        if (billingClient.isReady) return launch(sku)
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // A failed setup maps through post, so for example BILLING_UNAVAILABLE becomes
                // DISCONNECTED.
                if (result.responseCode == BillingResponseCode.OK) launch(sku) else post(result)
            }

            // Nothing reconnects here; the next startPurchasing finds isReady false and connects
            // again.
            override fun onBillingServiceDisconnected() {
                purchaseLiveData.postValue(PurchaseState(Status.DISCONNECTED))
            }
        })
    }

    /**
     * Fetches the INAPP details of sku, because a billing flow is launched from product details
     * rather than from a bare id.
     */
    private fun launch(sku: String) {
        val product = QueryProductDetailsParams.Product.newBuilder().setProductId(sku)
            .setProductType(BillingClient.ProductType.INAPP).build()
        val query = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        billingClient.queryProductDetailsAsync(query) { result, details ->
            val activity = context as? Activity
            // Only the first detail is used. The when checks the response code before the list, so
            // a failed query never reports ITEM_UNAVAILABLE.
            val item = details.firstOrNull()
            when {
                result.responseCode != BillingResponseCode.OK -> post(result)
                item == null -> purchaseLiveData.postValue(PurchaseState(Status.ITEM_UNAVAILABLE))
                activity == null -> purchaseLiveData.postValue(PurchaseState(Status.ERROR))
                else -> activity.runOnUiThread {
                    val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(item).build())
                    ).build()
                    // OK only means the sheet opened; the outcome arrives later through
                    // onPurchasesUpdated.
                    billingClient.launchBillingFlow(activity, params).let {
                        if (it.responseCode != BillingResponseCode.OK) post(it)
                    }
                }
            }
        }
    }

    /**
     * The store's answer to a purchase flow, passed on by the PurchasesUpdatedListener.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Any answer that is not OK, for example USER_CANCELED, posts one mapped status and
        // handles no purchase.
        if (billingResult.responseCode != BillingResponseCode.OK) return post(billingResult)
        purchases?.forEach { purchase ->
            when (purchase.purchaseState) {
                // A pending purchase is neither consumed nor acknowledged. UNSPECIFIED_STATE
                // matches no branch and posts nothing.
                Purchase.PurchaseState.PENDING ->
                    purchaseLiveData.postValue(PurchaseState(Status.PENDING, purchase.originalJson))
                Purchase.PurchaseState.PURCHASED -> finish(purchase)
            }
        }
    }

    private fun finish(purchase: Purchase) {
        // PROCESSING goes out before the asynchronous consume or acknowledge, whose callback later
        // posts SUCCESS or the mapped failure.
        purchaseLiveData.postValue(PurchaseState(Status.PROCESSING))
        val done = { result: BillingResult ->
            if (result.responseCode == BillingResponseCode.OK)
                purchaseLiveData.postValue(PurchaseState(Status.SUCCESS, purchase.originalJson))
            else post(result)
        }
        // Consuming lets the product be bought again. An acknowledged product stays owned, so
        // buying it again answers ITEM_ALREADY_OWNED.
        if (isConsumable)
            billingClient.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { result, _ -> done(result) }
        else
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { result -> done(result) }
    }

    /**
     * Codes not listed, such as ERROR or FEATURE_NOT_SUPPORTED, fall through to ERROR. No receipt
     * is attached to any of these states.
     */
    private fun post(result: BillingResult) {
        val status = when (result.responseCode) {
            BillingResponseCode.USER_CANCELED -> Status.USER_CANCELLED
            BillingResponseCode.DEVELOPER_ERROR -> Status.DEVELOPER_ERROR
            BillingResponseCode.SERVICE_DISCONNECTED, BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.NETWORK_ERROR -> Status.DISCONNECTED
            BillingResponseCode.ITEM_ALREADY_OWNED -> Status.ALREADY_OWNED
            BillingResponseCode.ITEM_UNAVAILABLE -> Status.ITEM_UNAVAILABLE
            else -> Status.ERROR
        }
        purchaseLiveData.postValue(PurchaseState(status))
    }
}
