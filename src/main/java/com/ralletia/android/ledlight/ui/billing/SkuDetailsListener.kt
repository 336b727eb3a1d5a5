/*
 * Gathers product details through two chained queries into helper.purchaseList, then hands that
 * list to callback. A listener at queryStep 2 stores its results and starts a one-time product
 * query with a new listener at step 3. Every other step adds its results and invokes callback.
 */
package com.ralletia.android.ledlight.ui.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

class SkuDetailsListener(
    private val helper: BillingHelper,
    private val callback: (ArrayList<SkuDetails>) -> Unit,
    private val queryStep: Int
) : SkuDetailsResponseListener {

    override fun onSkuDetailsResponse(result: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        when (queryStep) {
            // Keeps these details, then also queries the one-time products
            2 -> {
                // On an error the chain stops here, and callback is never called. An empty list
                // still goes on to the one-time products.
                if (result.responseCode == BillingResponseCode.OK) {
                    helper.purchaseList.addAll(skuDetailsList.orEmpty())
                    val skuList2 = ArrayList<String>()
                    // These are the two ids that BillingAdapter shows as "Lifetime" rows.
                    skuList2.add(ProductId.ONE_TIME.id)
                    skuList2.add(ProductId.ONE_TIME_SALE.id)

                    val params2 = SkuDetailsParams.newBuilder().apply {
                        setSkusList(skuList2).setType(BillingClient.SkuType.INAPP)
                    }
                    helper.billingClient.querySkuDetailsAsync(
                        params2.build(),
                        SkuDetailsListener(helper, callback, 3)
                    )
                }
            }
            else -> {
                // At the last step the callback needs OK and at least one product. Otherwise
                // details added at step 2 stay in purchaseList, but no one is notified.
                if (result.responseCode == BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                    helper.purchaseList.addAll(skuDetailsList)
                    // Passes the shared list itself, not a copy, so later additions to
                    // purchaseList show up in it.
                    callback.invoke(helper.purchaseList)
                }
            }
        }
    }
}
