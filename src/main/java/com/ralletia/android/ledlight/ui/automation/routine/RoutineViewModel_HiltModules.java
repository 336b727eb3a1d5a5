/*
 * Holds two empty Dagger modules tied to RoutineViewModel. KeyModule is installed in the
 * activity-retained component and BindsModule in the ViewModel component. Both bodies are empty.
 */
package com.ralletia.android.ledlight.ui.automation.routine;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RoutineViewModel.class
)
public final class RoutineViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
