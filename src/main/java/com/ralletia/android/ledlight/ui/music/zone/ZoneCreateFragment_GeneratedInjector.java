/*
 * Entry point installed in the fragment component. Hilt_ZoneCreateFragment casts its component to
 * this type and calls injectCreateFragment to fill the fragment's injected members.
 */
package com.ralletia.android.ledlight.ui.music.zone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ZoneCreateFragment.class
)
public interface ZoneCreateFragment_GeneratedInjector {
  void injectCreateFragment(ZoneCreateFragment zoneCreateFragment);
}
