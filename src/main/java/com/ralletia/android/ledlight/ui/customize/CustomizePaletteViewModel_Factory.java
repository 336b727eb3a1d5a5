/*
 * Constructs a new CustomizePaletteViewModel with no arguments on every get call, so no two
 * callers ever share an instance and no providers are held.
 */
package com.ralletia.android.ledlight.ui.customize;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CustomizePaletteViewModel_Factory implements Factory {

    @Override
    public final Object get() {
        return new CustomizePaletteViewModel();
    }
}
