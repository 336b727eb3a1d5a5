// Stand-in for the AppsFlyer purchase connector (com.appsflyer:purchase-connector, not served on Maven Central).
// It validates and logs no purchase: observing transactions does nothing, so the listeners are never called.
package com.appsflyer.api;

import android.content.Context;

import com.appsflyer.internal.models.InAppPurchaseValidationResult;
import com.appsflyer.internal.models.SubscriptionValidationResult;

import java.util.Map;

/**
 * Purchase-observation interface whose builder discards every option and builds a client with an
 * empty start method, whereas the real connector applies those options.
 */
public interface PurchaseClient {
    void startObservingTransactions();

    interface InAppPurchaseValidationResultListener {
        void onResponse(Map<String, InAppPurchaseValidationResult> result);

        void onFailure(String result, Throwable error);
    }

    interface SubscriptionPurchaseValidationResultListener {
        void onResponse(Map<String, SubscriptionValidationResult> result);

        void onFailure(String result, Throwable error);
    }

    final class Builder {
        public Builder(Context context, Store store) {
        }

        public Builder logSubscriptions(boolean enable) {
            return this;
        }

        public Builder autoLogInApps(boolean enable) {
            return this;
        }

        public Builder setSandbox(boolean sandbox) {
            return this;
        }

        public Builder setSubscriptionValidationResultListener(SubscriptionPurchaseValidationResultListener listener) {
            return this;
        }

        public Builder setInAppValidationResultListener(InAppPurchaseValidationResultListener listener) {
            return this;
        }

        public PurchaseClient build() {
            return () -> {
            };
        }
    }
}
