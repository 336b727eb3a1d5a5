/*
 * Supplies the key for ZoneViewModel. get returns its fully qualified class name as a string and
 * gives the same value on every call.
 */
package com.ralletia.android.ledlight.ui.music.zone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

  @Override
  public final Object get() {
    return "com.ralletia.android.ledlight.ui.music.zone.ZoneViewModel";
  }

  public static final class InstanceHolder {
    static {
      new ZoneViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
