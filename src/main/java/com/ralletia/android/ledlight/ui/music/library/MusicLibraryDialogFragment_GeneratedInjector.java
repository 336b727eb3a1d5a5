/*
 * Hilt entry point in the fragment component; Hilt_MusicLibraryDialogFragment casts its component
 * to this interface when attaching, to inject the dialog's members.
 */
package com.ralletia.android.ledlight.ui.music.library;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicLibraryDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MusicLibraryDialogFragment_GeneratedInjector {
  void inject(MusicLibraryDialogFragment musicLibraryDialogFragment);
}
