/*
 * Base class for CustomizeColorActivity that injects it at most once, when its context first
 * becomes available. It casts its component to CustomizeColorActivity_GeneratedInjector and passes
 * itself in.
 */
package com.ralletia.android.ledlight.ui.customize;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralletia.android.ledlight.ui.base.BaseActivity;

public abstract class Hilt_CustomizeColorActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_CustomizeColorActivity() {
        super(2131558431);
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_CustomizeColorActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final void injectActivity() {
        // Once injected is true, later calls do nothing. The flag is set before the injection
        // call, so a repeat call made during injection also returns here.
        if (injected) {
            return;
        }
        injected = true;
        CustomizeColorActivity_GeneratedInjector injector = (CustomizeColorActivity_GeneratedInjector) generatedComponent();
        CustomizeColorActivity activity = (CustomizeColorActivity) this;
        injector.injectCustomizeColorActivity(activity);
    }
}
