package com.ralletia.android.ledlight.ui.scene.palette;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point; its only member injects PaletteNameDialogFragment.
 */
@InstallIn
@OriginatingElement(
    topLevelClass = PaletteNameDialogFragment.class
)
@GeneratedEntryPoint
public interface PaletteNameDialogFragment_GeneratedInjector {
  void injectPaletteNameDialogFragment();
}
