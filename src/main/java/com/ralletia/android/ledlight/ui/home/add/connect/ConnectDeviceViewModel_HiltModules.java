/*
 * Holds the two Hilt modules tied to ConnectDeviceViewModel. KeyModule is installed in the
 * activity-retained component and BindsModule in the ViewModel component. Both bodies are empty,
 * so this file declares no bindings itself.
 */
package com.ralletia.android.ledlight.ui.home.add.connect;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ConnectDeviceViewModel.class
)
public final class ConnectDeviceViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {}
}
