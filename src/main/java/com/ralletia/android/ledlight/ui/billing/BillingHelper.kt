/*
 * Wraps a Play Billing client that reports purchases and product details to callers through
 * callbacks. startConnection must run first, because it creates the client that every query and
 * acknowledgement uses, with this object as both the purchase listener and the connection
 * listener. Purchase updates that arrive with an OK code are acknowledged rather than consumed.
 * The two purchase queries look up in-app and subscription purchases at the same time on IO
 * coroutines and keep only the PURCHASED ones, with in-app results placed first. Product-detail
 * lookups hand the store's list to a callback.
 */
package com.ralletia.android.ledlight.ui.billing

import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BillingHelper: PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Set only in startConnection; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    /**
     * Runs for any setup response code, so it fires even when setup fails.
     */
    var onSetupFinished: () -> Unit = {}
    var onPurchasesUpdatedCallback: (Purchase) -> Unit = {}

    val purchaseList = ArrayList<SkuDetails>()

    /**
     * Each queryPurchasedProducts call adds to this list and keeps the earlier entries.
     */
    val purchasedProducts = ArrayList<Purchase>()

    fun startConnection(context: Context) {
        billingClient = BillingClient.newBuilder(context).setListener(this)
            .enablePendingPurchases().build()
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        onSetupFinished()
    }

    override fun onBillingServiceDisconnected() {

    }

    /**
     * 购买后续处理
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        // A non-OK code, a null list or an empty list is dropped without any callback.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null && list.isNotEmpty()) {
            for (purchase in list) {
                handlePurchase(purchase)
            }
        }

    }

    private fun handlePurchase(purchase: Purchase) {
        // Every product (the subscriptions and the lifetime one_time/one_time_sale) is kept, not
        // consumed: a consumed purchase no longer appears in queryPurchasesAsync, so premium would
        // be lost at the next start. Only acknowledge.
        if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
            // Purchases still pending are skipped and handled on a later update. An already
            // acknowledged purchase is not sent again.
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params, PurchaseResponseHandler(this,purchase))
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    private suspend fun queryInAppPurchased(): MutableList<Purchase> {
        // Suspends until the store answers. The filter keeps only PURCHASED entries, so pending
        // purchases are left out.
        val result = billingClient.queryPurchasesAsync(BillingClient.ProductType.INAPP)
        return result.purchasesList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.toMutableList()
    }

    private suspend fun querySubsPurchased(): MutableList<Purchase> {
        val result = billingClient.queryPurchasesAsync(BillingClient.ProductType.SUBS)
        return result.purchasesList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.toMutableList()
    }

    fun queryPurchasedProducts(callback: (Boolean)->Unit, onPurchasesUpdated:(Purchase)-> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            // Both queries start before either is awaited, so they run at the same time.
            val inAppDeferred = async { queryInAppPurchased() }
            val subsDeferred = async { querySubsPurchased() }
            purchasedProducts.addAll(inAppDeferred.await())
            purchasedProducts.addAll(subsDeferred.await())
            Log.d("BillingHelper","query products:${purchasedProducts.size}")
            val isSubs = purchasedProducts.isNotEmpty()
            // Runs on an IO thread and gets true if the list holds any purchase, including ones
            // added by earlier calls.
            callback(isSubs)
            if (isSubs){
                // Only the first entry is passed on, and in-app purchases come before
                // subscriptions.
                onPurchasesUpdated(purchasedProducts[0])
            }

        }

    }



    fun querySubPurchasedProducts(callback: (Purchase)-> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            // This list is local, so results do not build up from one call to the next.
            val mPurchased = ArrayList<Purchase>()
            val inAppDeferred = async { queryInAppPurchased() }
            val subsDeferred = async { querySubsPurchased() }
            mPurchased.addAll(inAppDeferred.await())
            mPurchased.addAll(subsDeferred.await())
            Log.d("BillingHelper","inAppProducts: ${inAppDeferred.await().size}")
            Log.d("BillingHelper","mPurchased.size:${mPurchased.size}")
            // When nothing is purchased, the callback is never called.
            if (mPurchased.isNotEmpty()){
                callback(mPurchased[0])
            }
        }
    }


    /** The store's details of one in-app product; the callback gets none when the store fails. */
    fun querySkuDetailsInApp(productId: String, callback: (List<SkuDetails>) -> Unit) =
        querySkuDetails(productId, BillingClient.SkuType.INAPP, callback)

    /** The store's details of one subscription; the callback gets none when the store fails. */
    fun querySkuDetailsSubs(productId: String, callback: (List<SkuDetails>) -> Unit) =
        querySkuDetails(productId, BillingClient.SkuType.SUBS, callback)

    private fun querySkuDetails(productId: String, type: String, callback: (List<SkuDetails>) -> Unit) {
        // Asks for a single product id of the given SkuType.
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(productId)).setType(type).build()
        // The BillingResult is ignored and a null list becomes an empty one, so a failed query and
        // an unknown id look the same to the callback.
        billingClient.querySkuDetailsAsync(params) { _, list -> callback(list.orEmpty()) }
    }
}
