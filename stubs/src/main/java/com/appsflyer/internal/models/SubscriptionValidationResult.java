// Stand-in for the AppsFlyer purchase connector (com.appsflyer:purchase-connector, not served): a validation result.
package com.appsflyer.internal.models;

/**
 * Holds one subscription validation outcome: success flag, subscription data, failure data.
 */
public final class SubscriptionValidationResult {
    private final boolean success;
    private final Object subscriptionPurchase;
    private final Object failureData;

    public SubscriptionValidationResult(boolean success, Object subscriptionPurchase, Object failureData) {
        this.success = success;
        this.subscriptionPurchase = subscriptionPurchase;
        this.failureData = failureData;
    }

    public boolean getSuccess() {
        return success;
    }

    public Object getSubscriptionPurchase() {
        return subscriptionPurchase;
    }

    public Object getFailureData() {
        return failureData;
    }
}
