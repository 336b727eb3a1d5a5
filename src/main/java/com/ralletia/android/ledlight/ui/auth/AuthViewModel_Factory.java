/*
 * Builds a fresh AuthViewModel on every get call, with no dependencies to pass in and no instance
 * cached between calls.
 */
package com.ralletia.android.ledlight.ui.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new AuthViewModel();
  }
}
