/*
 * Entry point installed in the activity component; Hilt_BillingActivity casts its component to
 * this type and passes itself to injectBillingActivity.
 */
package com.ralletia.android.ledlight.ui.billing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BillingActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BillingActivity_GeneratedInjector {
    void injectBillingActivity(BillingActivity billingActivity);
}
