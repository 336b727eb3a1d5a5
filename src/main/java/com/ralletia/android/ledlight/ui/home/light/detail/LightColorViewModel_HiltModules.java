/*
 * Groups the two Hilt modules tied to LightColorViewModel: BindsModule, installed in the view
 * model component, and KeyModule, installed in the activity-retained component; neither declares
 * members here.
 */
package com.ralletia.android.ledlight.ui.home.light.detail;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LightColorViewModel.class
)
public final class LightColorViewModel_HiltModules {

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }
}
