/*
 * Hilt entry point in the fragment component; Hilt_MusicControlDialogFragment casts its component
 * to this interface when attaching, to inject the dialog's members.
 */
package com.ralletia.android.ledlight.ui.music.control;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicControlDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MusicControlDialogFragment_GeneratedInjector {
  void inject(MusicControlDialogFragment musicControlDialogFragment);
}
