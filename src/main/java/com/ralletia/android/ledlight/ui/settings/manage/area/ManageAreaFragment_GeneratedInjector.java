package com.ralletia.android.ledlight.ui.settings.manage.area;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injection into {@link
 * com.ralletia.android.ledlight.ui.settings.manage.area.ManageAreaFragment}.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ManageAreaFragment.class
)
public interface ManageAreaFragment_GeneratedInjector {
  /**
   * Injects dependencies into an instance of {@link
   * com.ralletia.android.ledlight.ui.settings.manage.area.ManageAreaFragment}.
   */
  void injectFragment(ManageAreaFragment manageAreaFragment);
}
