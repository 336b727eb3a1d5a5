package com.ralletia.android.ledlight.ui.scene.palette;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement(
    topLevelClass = BasePaletteDialogFragment.class
)
@GeneratedEntryPoint
public interface BasePaletteDialogFragment_GeneratedInjector {
  void injectBasePaletteDialogFragment();
}
