package com.ralletia.android.ledlight.ui.settings.manage.light;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injection into {@link
 * com.ralletia.android.ledlight.ui.settings.manage.light.ManageLightsFragment}.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ManageLightsFragment.class
)
public interface ManageLightsFragment_GeneratedInjector {
  /**
   * Injects dependencies into an instance of {@link
   * com.ralletia.android.ledlight.ui.settings.manage.light.ManageLightsFragment}.
   */
  void injectFragment(ManageLightsFragment manageLightsFragment);
}
