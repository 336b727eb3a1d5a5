package com.ralletia.android.ledlight.ui.settings.manage.zone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injection into {@link
 * com.ralletia.android.ledlight.ui.settings.manage.zone.ManageZoneFragment}.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ManageZoneFragment.class
)
public interface ManageZoneFragment_GeneratedInjector {
  /**
   * Injects dependencies into an instance of {@link
   * com.ralletia.android.ledlight.ui.settings.manage.zone.ManageZoneFragment}.
   */
  void injectFragment(ManageZoneFragment manageZoneFragment);
}
