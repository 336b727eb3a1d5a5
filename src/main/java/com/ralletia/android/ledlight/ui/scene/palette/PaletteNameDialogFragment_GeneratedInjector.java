/*
 * Hilt entry point installed in the fragment component. Its single method injects the fields of a
 * PaletteNameDialogFragment and is invoked once by that fragment's base class during attach.
 */
package com.ralletia.android.ledlight.ui.scene.palette;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PaletteNameDialogFragment.class
)
@GeneratedEntryPoint
public interface PaletteNameDialogFragment_GeneratedInjector {
  /**
   * Reached by casting the fragment component, which therefore has to implement this interface.
   */
  void injectPaletteNameDialogFragment(PaletteNameDialogFragment paletteNameDialogFragment);
}
