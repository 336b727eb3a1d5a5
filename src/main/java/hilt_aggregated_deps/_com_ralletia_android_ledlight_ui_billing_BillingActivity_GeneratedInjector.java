/*
 * Installs the BillingActivity injector entry point in ActivityComponent. Each activity component
 * Hilt creates can then inject BillingActivity's fields.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.ralletia.android.ledlight.ui.billing.BillingActivity_GeneratedInjector"
)
public class _com_ralletia_android_ledlight_ui_billing_BillingActivity_GeneratedInjector {
}
