/*
 * Members injector for SplashViewModel. injectMembers does nothing because the view model declares
 * no injected fields, so all of its setup happens in its constructor.
 */
package com.ralletia.android.ledlight.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  @Override
  public void injectMembers(SplashViewModel instance) {
  }
}
