/*
 * Entry point installed in the FragmentComponent. Hilt_ScanLightFragment casts its component to
 * this interface and calls inject to fill ScanLightFragment's injected members.
 */
package com.ralletia.android.ledlight.ui.home.add.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScanLightFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ScanLightFragment_GeneratedInjector {
  void inject(ScanLightFragment scanLightFragment);
}
