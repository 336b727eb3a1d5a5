package com.ralletia.android.ledlight.ui.scene.library;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point cast from the fragment's component; invoked once per fragment by inject().
 */
@OriginatingElement
@InstallIn
@GeneratedEntryPoint
public interface LibraryFragment_GeneratedInjector {
  void inject();
}
