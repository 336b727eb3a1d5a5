/*
 * Entry point in the fragment component. Hilt_LightTutorialFragment.inject casts the component to
 * this interface and passes the fragment here for field injection.
 */
package com.ralletia.android.ledlight.ui.home.add.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point to inject dependencies for the Hilt component. */
@OriginatingElement(
    topLevelClass = LightTutorialFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LightTutorialFragment_GeneratedInjector {
  void injectLightTutorialFragment(LightTutorialFragment lightTutorialFragment);
}
