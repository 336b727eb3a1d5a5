/*
 * Groups the two Hilt modules tied to AutomationViewModel: BindsModule is installed in
 * ViewModelComponent and KeyModule in ActivityRetainedComponent. Both bodies are empty, so neither
 * declares any binding in this code.
 */
package com.ralletia.android.ledlight.ui.automation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = AutomationViewModel.class
)
public final class AutomationViewModel_HiltModules {

    @InstallIn(
            ViewModelComponent.class
    )
    @Module
    public abstract static class BindsModule {
    }

    @InstallIn(
            ActivityRetainedComponent.class
    )
    @Module
    public static final class KeyModule {
    }
}
