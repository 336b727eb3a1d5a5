/*
 * Entry-point interface installed in the fragment component; Hilt_PlayingDialogFragment casts its
 * generated component to it and calls it to fill PlayingDialogFragment's injected members.
 */
package com.ralletia.android.ledlight.ui.music;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlayingDialogFragment.class
)
@GeneratedEntryPoint
public interface PlayingDialogFragment_GeneratedInjector {
   void injectPlayingDialogFragment(PlayingDialogFragment playingDialogFragment);
}
