/*
 * Hilt entry point in the fragment component; Hilt_MusicCategoryFragment casts its component to
 * this interface on first attach, to inject the fragment.
 */
package com.ralletia.android.ledlight.ui.music.library.category;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicCategoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MusicCategoryFragment_GeneratedInjector {
  void inject(MusicCategoryFragment musicCategoryFragment);
}
