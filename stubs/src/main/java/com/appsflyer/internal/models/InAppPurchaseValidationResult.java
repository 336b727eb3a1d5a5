// Stand-in for the AppsFlyer purchase connector (com.appsflyer:purchase-connector, not served): a validation result.
package com.appsflyer.internal.models;

/**
 * Holds one purchase validation outcome: success flag, purchase data, failure data.
 */
public final class InAppPurchaseValidationResult {
    private final boolean success;
    private final Object productPurchase;
    private final Object failureData;

    public InAppPurchaseValidationResult(boolean success, Object productPurchase, Object failureData) {
        this.success = success;
        this.productPurchase = productPurchase;
        this.failureData = failureData;
    }

    public boolean getSuccess() {
        return success;
    }

    public Object getProductPurchase() {
        return productPurchase;
    }

    public Object getFailureData() {
        return failureData;
    }
}
