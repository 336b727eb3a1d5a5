/*
 * Hilt entry point in the fragment component, used by Hilt_HowToConnectDialogFragment to inject a
 * HowToConnectDialogFragment's members.
 */
package com.ralletia.android.ledlight.ui.home.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HowToConnectDialogFragment.class
)
public interface HowToConnectDialogFragment_GeneratedInjector {
  void injectHowToConnectDialogFragment(HowToConnectDialogFragment howToConnectDialogFragment);
}
