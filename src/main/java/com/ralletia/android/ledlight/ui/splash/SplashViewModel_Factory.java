/*
 * Factory whose get() returns a new SplashViewModel on every call, because the view model's
 * constructor takes no arguments.
 */
package com.ralletia.android.ledlight.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new SplashViewModel();
  }
}
