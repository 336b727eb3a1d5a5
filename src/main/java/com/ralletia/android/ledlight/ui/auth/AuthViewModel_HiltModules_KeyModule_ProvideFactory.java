/*
 * get returns AuthViewModel's fully qualified class name as a fixed string. Each call returns the
 * same literal, and the factory keeps no state between calls.
 */
package com.ralletia.android.ledlight.ui.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.ralletia.android.ledlight.ui.auth.AuthViewModel";
  }

  public static final class InstanceHolder {
    static {
      new AuthViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
