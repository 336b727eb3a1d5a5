/*
 * Groups two Dagger modules for SelectLightViewModel, installed in the activity-retained and
 * view-model components respectively. Both declare no members, so neither adds any binding to its
 * component.
 */
package com.ralletia.android.ledlight.ui.customize;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = SelectLightViewModel.class
)
public final class SelectLightViewModel_HiltModules {
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }
}
