/*
 * Returns the same constant string, the fully qualified ManageZoneViewModel class name, from every
 * get() call.
 */
package com.ralletia.android.ledlight.ui.settings.manage.zone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ManageZoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.ralletia.android.ledlight.ui.settings.manage.zone.ManageZoneViewModel";
  }

  /**
   * Initializing this nested class runs a static block that constructs one factory instance and
   * keeps no reference to it.
   */
  public static final class InstanceHolder {
    static {
      new ManageZoneViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
