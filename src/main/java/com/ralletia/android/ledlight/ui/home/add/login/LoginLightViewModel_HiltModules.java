/*
 * Holds two empty module classes for LoginLightViewModel, so they contribute no bindings.
 * BindsModule is installed in ViewModelComponent and KeyModule in ActivityRetainedComponent.
 */
package com.ralletia.android.ledlight.ui.home.add.login;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LoginLightViewModel.class
)
public final class LoginLightViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
