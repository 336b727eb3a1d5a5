/*
 * Dagger factory that supplies LightColorViewModel through its no-argument constructor, so each
 * get() call returns a new instance.
 */
package com.ralletia.android.ledlight.ui.home.light.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LightColorViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        return new LightColorViewModel();
    }
}
