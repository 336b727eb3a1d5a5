/*
 * Factory whose get() builds a new LoginLightViewModel on every call, with no dependencies to pass
 * in.
 */
package com.ralletia.android.ledlight.ui.home.add.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginLightViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new LoginLightViewModel();
  }
}
