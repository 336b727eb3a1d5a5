/*
 * Entry point installed in the fragment component; Hilt_TutorialYtbDialogFragment casts its
 * component to this interface and calls the inject method once to fill the fragment's injected
 * members.
 */
package com.ralletia.android.ledlight.ui.settings.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// This class is the module entry point for this class's dependencies.
@GeneratedEntryPoint()
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = TutorialYtbDialogFragment.class
)
public interface TutorialYtbDialogFragment_GeneratedInjector {
  void injectTutorialYtbDialogFragment(TutorialYtbDialogFragment tutorialYtbDialogFragment);
}
