/*
 * Groups two empty Dagger modules marked as originating from SelectBrandViewModel. One is
 * installed in the ViewModelComponent and the other in the ActivityRetainedComponent, and neither
 * declares a binding.
 */
package com.ralletia.android.ledlight.ui.home.add.select;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SelectBrandViewModel.class
)
public final class SelectBrandViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
