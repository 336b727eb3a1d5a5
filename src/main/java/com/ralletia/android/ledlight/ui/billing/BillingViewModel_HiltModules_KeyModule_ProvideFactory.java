/*
 * get returns BillingViewModel's fully qualified class name as a plain string. InstanceHolder
 * constructs one instance in its static initializer, which runs when that nested class is first
 * initialized.
 */
package com.ralletia.android.ledlight.ui.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static final class InstanceHolder {
        static {
            new BillingViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }

    @Override
    public final Object get() {
        return "com.ralletia.android.ledlight.ui.billing.BillingViewModel";
    }
}
