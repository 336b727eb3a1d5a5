/*
 * Factory whose get() returns the fully qualified class name of LoginLightViewModel as a constant
 * string.
 */
package com.ralletia.android.ledlight.ui.home.add.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginLightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.ralletia.android.ledlight.ui.home.add.login.LoginLightViewModel";
  }

  /**
   * Holder idiom: the nested class is loaded, and INSTANCE created, only when INSTANCE is first
   * accessed.
   */
  public static final class InstanceHolder {
    static final LoginLightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginLightViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
