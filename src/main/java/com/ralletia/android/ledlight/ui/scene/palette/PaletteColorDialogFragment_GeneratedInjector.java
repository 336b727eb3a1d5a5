package com.ralletia.android.ledlight.ui.scene.palette;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point; its only member injects PaletteColorDialogFragment.
 */
@InstallIn
@OriginatingElement(
    topLevelClass = PaletteColorDialogFragment.class
)
@GeneratedEntryPoint
public interface PaletteColorDialogFragment_GeneratedInjector {
  void injectPaletteColorDialogFragment();
}
