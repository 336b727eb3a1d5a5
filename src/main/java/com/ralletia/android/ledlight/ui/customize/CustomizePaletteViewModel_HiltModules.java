/*
 * Holds two empty Dagger modules linked to CustomizePaletteViewModel. One is installed in the view
 * model component and the other in the activity-retained component; neither declares a binding.
 */
package com.ralletia.android.ledlight.ui.customize;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CustomizePaletteViewModel.class
)
public final class CustomizePaletteViewModel_HiltModules {

    @InstallIn(ViewModelComponent.class)
    @dagger.Module
    public static abstract class BindsModule {
    }

    @InstallIn(ActivityRetainedComponent.class)
    @dagger.Module
    public static final class KeyModule {
    }
}
