/*
 * Supplies the key string for FindDeviceViewModel. get returns the class's fully qualified name,
 * matching FindDeviceViewModel.class.getName().
 */
package com.ralletia.android.ledlight.ui.home.add.find;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FindDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.ralletia.android.ledlight.ui.home.add.find.FindDeviceViewModel";
  }

  /**
   * Loading this holder class runs its static block, which constructs one factory and does not
   * keep it.
   */
  public static final class InstanceHolder {
    static {
      new FindDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
