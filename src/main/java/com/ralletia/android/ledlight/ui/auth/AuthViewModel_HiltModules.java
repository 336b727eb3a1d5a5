/*
 * Groups two dependency modules tied to AuthViewModel through OriginatingElement. BindsModule is
 * installed in ViewModelComponent and KeyModule in ActivityRetainedComponent; neither declares any
 * binding itself.
 */
package com.ralletia.android.ledlight.ui.auth;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AuthViewModel.class
)
public final class AuthViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
