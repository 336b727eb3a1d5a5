package com.ralletia.android.ledlight.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * The instance is left unchanged; no member of SplashActivity is set here.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
  }
}
