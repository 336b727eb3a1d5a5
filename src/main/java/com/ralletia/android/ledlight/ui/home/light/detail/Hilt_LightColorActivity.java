/*
 * Makes LightColorActivity receive its Hilt dependencies once a context exists: the component from
 * generatedComponent() is cast to LightColorActivity_GeneratedInjector, which injects the
 * activity.
 */
package com.ralletia.android.ledlight.ui.home.light.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralletia.android.ledlight.ui.base.BaseActivity;

public abstract class Hilt_LightColorActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_LightColorActivity() {
        super(2131558431);
        // Injection waits for this callback rather than running in the constructor, so it happens
        // only after a context is available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final void injectActivity() {
        // The flag turns repeat calls into no-ops, so members are injected once per instance.
        if (!injected) {
            injected = true;
            LightColorActivity_GeneratedInjector injector = (LightColorActivity_GeneratedInjector) generatedComponent();
            LightColorActivity activity = (LightColorActivity) this;
            injector.injectLightColorActivity(activity);
        }
    }
}
