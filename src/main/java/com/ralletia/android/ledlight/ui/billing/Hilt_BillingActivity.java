/*
 * Base class for BillingActivity that runs Hilt injection at most once, as soon as the activity's
 * context becomes available. It does this by casting its component to
 * BillingActivity_GeneratedInjector.
 */
package com.ralletia.android.ledlight.ui.billing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralletia.android.ledlight.ui.base.BaseActivity;

public abstract class Hilt_BillingActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_BillingActivity() {
        super(2131558430);
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_BillingActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final void injectActivity() {
        // Later calls return here. The flag is set before injecting, so a call made again while
        // injection is still running also stops here.
        if (injected) {
            return;
        }
        injected = true;
        BillingActivity_GeneratedInjector injector = (BillingActivity_GeneratedInjector) generatedComponent();
        BillingActivity activity = (BillingActivity) this;
        injector.injectBillingActivity(activity);
    }
}
