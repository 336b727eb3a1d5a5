/*
 * Entry-point interface installed in the fragment component; the component implements it, and
 * Hilt_MusicFragment calls it to fill MusicFragment's injected members.
 */
package com.ralletia.android.ledlight.ui.music;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MusicFragment.class
)
@GeneratedEntryPoint
public interface MusicFragment_GeneratedInjector {
   void injectMusicFragment(MusicFragment musicFragment);
}
