/*
 * Hilt entry point in the fragment component. Hilt_VideoItemFragment casts its manager's component
 * to this interface and calls inject on the fragment.
 */
package com.ralletia.android.ledlight.ui.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoItemFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VideoItemFragment_GeneratedInjector {
  void inject(VideoItemFragment videoItemFragment);
}
