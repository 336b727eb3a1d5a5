/*
 * Supplies the key string for ConnectDeviceViewModel. get returns the class's fully qualified
 * name, the same text that ConnectDeviceViewModel.class.getName() yields.
 */
package com.ralletia.android.ledlight.ui.home.add.connect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.ralletia.android.ledlight.ui.home.add.connect.ConnectDeviceViewModel";
  }

  /**
   * Loading this holder class runs its static block, which constructs one factory without storing
   * it.
   */
  public static final class InstanceHolder {
    static {
      new ConnectDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
