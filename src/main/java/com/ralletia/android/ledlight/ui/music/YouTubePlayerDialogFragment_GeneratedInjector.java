/*
 * Entry-point interface installed in the fragment component; Hilt_YouTubePlayerDialogFragment
 * casts its generated component to it and calls it to fill YouTubePlayerDialogFragment's injected
 * members.
 */
package com.ralletia.android.ledlight.ui.music;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = YouTubePlayerDialogFragment.class
)
@GeneratedEntryPoint
public interface YouTubePlayerDialogFragment_GeneratedInjector {
   void injectYouTubePlayerDialogFragment(YouTubePlayerDialogFragment youTubePlayerDialogFragment);
}
