/*
 * Hilt entry point in the fragment component that injects AudioFragment; Hilt_AudioFragment casts
 * its component to this interface on first attach.
 */
package com.ralletia.android.ledlight.ui.music.audio;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AudioFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AudioFragment_GeneratedInjector {
  void inject(AudioFragment audioFragment);
}
