/*
 * Dagger factory for SelectLightViewModel. get() takes no dependencies and returns a new instance
 * from the no-argument constructor on every call, so nothing is cached or shared.
 */
package com.ralletia.android.ledlight.ui.customize;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class SelectLightViewModel_Factory implements Factory<SelectLightViewModel> {
    @Override
    public final SelectLightViewModel get() {
        return new SelectLightViewModel();
    }
}
