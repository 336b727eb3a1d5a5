/*
 * Declares a Hilt entry point in the fragment component with a single method. That method performs
 * member injection on a BasePaletteDialogFragment, and the fragment calls it when it attaches.
 */
package com.ralletia.android.ledlight.ui.scene.palette;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BasePaletteDialogFragment.class
)
@GeneratedEntryPoint
public interface BasePaletteDialogFragment_GeneratedInjector {
  /**
   * Hilt_BasePaletteDialogFragment calls this once, after casting its component to this interface.
   */
  void injectBasePaletteDialogFragment(BasePaletteDialogFragment basePaletteDialogFragment);
}
