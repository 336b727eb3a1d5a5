/*
 * Receives AppsFlyer's validation results for in-app purchases, registered through PurchaseClient
 * in LedRemoteApp.
 */
package com.ralletia.android.ledlight

import com.appsflyer.api.PurchaseClient
import com.appsflyer.internal.models.InAppPurchaseValidationResult

class InAppValidationListener : PurchaseClient.InAppPurchaseValidationResultListener {
    override fun onResponse(result: Map<String, InAppPurchaseValidationResult>?) {
        // A null map is skipped. Each entry is keyed by SKU. Success reads productPurchase and
        // failure reads failureData, both through null-safe calls.
        result?.forEach { entry ->
            val sku = entry.key
            val res = entry.value
            if (res.success) {
                val payload = res.productPurchase
                payload?.toString()
            } else {
                res.failureData?.toString()
            }
        }
    }

    override fun onFailure(result: String, errorCode: Throwable?) {
        errorCode?.printStackTrace()
    }
}
