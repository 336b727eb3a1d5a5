/*
 * Declares the entry point a FragmentComponent exposes for LibraryFragment;
 * Hilt_LibraryFragment.inject casts its component to this interface and calls inject at most once.
 */
package com.ralletia.android.ledlight.ui.scene.library;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LibraryFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LibraryFragment_GeneratedInjector {
  void inject(LibraryFragment libraryFragment);
}
