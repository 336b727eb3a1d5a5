/*
 * Holds two empty Dagger modules tied to ScenarioViewModel: one installed in the ViewModel
 * component and one in the activity-retained component.
 */
package com.ralletia.android.ledlight.ui.automation.scenario;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = ScenarioViewModel.class
)
public final class ScenarioViewModel_HiltModules {
    /**
     * Declares no bindings, so installing it adds nothing to the ViewModel component.
     */
    @dagger.Module
    @InstallIn(
            ViewModelComponent.class
    )
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn(
            ActivityRetainedComponent.class
    )
    public static final class KeyModule {
    }
}
