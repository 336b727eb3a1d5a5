/*
 * Dagger factory that supplies the fully qualified HomeViewModel class name as a string key.
 */
package com.ralletia.android.ledlight.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Each call returns this same literal, matching the HomeViewModel class's qualified name.
    return "com.ralletia.android.ledlight.ui.home.HomeViewModel";
  }

  public static final class InstanceHolder {
    static {
      new HomeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
