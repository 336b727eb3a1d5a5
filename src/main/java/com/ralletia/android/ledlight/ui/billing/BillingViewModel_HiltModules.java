package com.ralletia.android.ledlight.ui.billing;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the two empty Hilt modules registered for BillingViewModel.
 */
@OriginatingElement
public final class BillingViewModel_HiltModules {

    @InstallIn
    @dagger.Module
    public static abstract class BindsModule {
    }

    @InstallIn
    @dagger.Module
    public static final class KeyModule {
    }
}
