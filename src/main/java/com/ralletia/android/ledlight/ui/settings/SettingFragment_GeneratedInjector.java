/*
 * Hilt entry point in the fragment component. Its single method injects the fields of a
 * SettingFragment and is called once during attach.
 */
package com.ralletia.android.ledlight.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SettingFragment.class
)
@GeneratedEntryPoint
public interface SettingFragment_GeneratedInjector {
  /**
   * Hilt_SettingFragment casts its component to this interface before calling it.
   */
  void injectSettingFragment(SettingFragment settingFragment);
}
