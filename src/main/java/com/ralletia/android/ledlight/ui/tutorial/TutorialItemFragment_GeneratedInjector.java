/*
 * Hilt entry point in the fragment component. Hilt_TutorialItemFragment casts the component from
 * its own manager to this interface to inject the fragment.
 */
package com.ralletia.android.ledlight.ui.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TutorialItemFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TutorialItemFragment_GeneratedInjector {
  void inject(TutorialItemFragment tutorialItemFragment);
}
