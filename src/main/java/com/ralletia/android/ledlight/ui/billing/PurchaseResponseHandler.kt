/*
 * Passes one wrapped purchase to the helper's onPurchasesUpdatedCallback once Play Billing reports
 * a successful acknowledge or consume; the same instance can serve as either listener.
 */
package com.ralletia.android.ledlight.ui.billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase

class PurchaseResponseHandler(
    private val helper: BillingHelper,
    private val purchase: Purchase
): AcknowledgePurchaseResponseListener, ConsumeResponseListener {
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            helper.onPurchasesUpdatedCallback.invoke(purchase)
        }
    }

    /**
     * Ignores purchaseToken and passes the purchase captured at construction; any non-OK result is
     * dropped without a callback.
     */
    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            helper.onPurchasesUpdatedCallback.invoke(purchase)
        }
    }
}
