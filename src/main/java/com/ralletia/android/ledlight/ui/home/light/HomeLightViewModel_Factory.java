/*
 * Dagger factory whose get creates a new HomeLightViewModel with no arguments on every call,
 * keeping no cached instance.
 */
package com.ralletia.android.ledlight.ui.home.light;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeLightViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        return new HomeLightViewModel();
    }
}
