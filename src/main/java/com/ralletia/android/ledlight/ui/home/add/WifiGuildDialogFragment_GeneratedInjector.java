/*
 * Hilt entry point installed in the fragment component, used by Hilt_WifiGuildDialogFragment to
 * inject a WifiGuildDialogFragment's members.
 */
package com.ralletia.android.ledlight.ui.home.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WifiGuildDialogFragment.class
)
public interface WifiGuildDialogFragment_GeneratedInjector {
  void injectWifiGuildDialogFragment(WifiGuildDialogFragment wifiGuildDialogFragment);
}
