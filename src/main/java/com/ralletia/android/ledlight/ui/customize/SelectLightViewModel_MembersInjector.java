/*
 * Members injector for SelectLightViewModel. injectMembers never reads or changes the instance, so
 * any argument, null included, passes through with no effect.
 */
package com.ralletia.android.ledlight.ui.customize;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class SelectLightViewModel_MembersInjector implements MembersInjector<SelectLightViewModel> {
    @Override
    public void injectMembers(SelectLightViewModel instance) {
        // Nothing to inject.
    }
}
