package com.ralletia.android.ledlight.ui.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class BillingViewModel_Factory implements Factory {

    @Override
    public final Object get() {
        // The new instance is discarded, so no caller ever receives a BillingViewModel from here.
        new BillingViewModel();
        // Always fails with a NullPointerException
        throw null;
    }
}
