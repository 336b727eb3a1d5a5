/*
 * Hilt entry point installed in the fragment component, through which a WifiFragment instance has
 * its members injected by injectWifiFragment.
 */
package com.ralletia.android.ledlight.ui.device;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WifiFragment.class
)
public interface WifiFragment_GeneratedInjector {
  void injectWifiFragment(WifiFragment wifiFragment);
}
