/*
 * Holds the two empty Hilt modules tied to LightTutorialViewModel.
 */
package com.ralletia.android.ledlight.ui.home.add.tutorial;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LightTutorialViewModel.class
)
public final class LightTutorialViewModel_HiltModules {
  /**
   * Empty; installed in the view-model component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Empty; installed in the activity-retained component.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
