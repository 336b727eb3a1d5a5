/*
 * Hilt entry point in the fragment component, used by Hilt_BaseConnectLightDialogFragment to
 * inject a BaseConnectLightDialogFragment's members.
 */
package com.ralletia.android.ledlight.ui.home.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BaseConnectLightDialogFragment.class
)
public interface BaseConnectLightDialogFragment_GeneratedInjector {
  void injectBaseConnectLightDialogFragment(BaseConnectLightDialogFragment baseConnectLightDialogFragment);
}
