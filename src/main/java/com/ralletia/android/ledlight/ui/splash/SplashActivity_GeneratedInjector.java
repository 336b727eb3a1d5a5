/*
 * Hilt entry point in the activity component. Hilt_SplashActivity casts its component to this type
 * and calls inject to populate SplashActivity.
 */
package com.ralletia.android.ledlight.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashActivity_GeneratedInjector {
  void inject(SplashActivity splashActivity);
}
