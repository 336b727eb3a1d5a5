/*
 * Hilt entry point installed in the fragment component. Its single method injects the fields of a
 * PaletteColorDialogFragment, which the fragment base class calls during attach.
 */
package com.ralletia.android.ledlight.ui.scene.palette;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PaletteColorDialogFragment.class
)
@GeneratedEntryPoint
public interface PaletteColorDialogFragment_GeneratedInjector {
  /**
   * Cast from the fragment's component, so the component must implement this interface.
   */
  void injectPaletteColorDialogFragment(PaletteColorDialogFragment paletteColorDialogFragment);
}
