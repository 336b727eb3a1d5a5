package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Empty on purpose; Hilt reads this annotation when aggregating the module.
 */
@AggregatedDeps
public class _com_ralletia_android_ledlight_ui_billing_BillingViewModel_HiltModules_BindsModule {
}
