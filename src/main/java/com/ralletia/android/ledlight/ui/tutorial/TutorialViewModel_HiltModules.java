/*
 * Groups two Dagger modules tied to TutorialViewModel. BindsModule is installed in the view model
 * component and KeyModule in the activity-retained component, and neither module declares any
 * bindings in its body.
 */
package com.ralletia.android.ledlight.ui.tutorial;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TutorialViewModel.class
)
public final class TutorialViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
