/*
 * Hilt entry point in the activity component. Hilt_TutorialActivity casts its component to this
 * type and calls inject to fill TutorialActivity's fields.
 */
package com.ralletia.android.ledlight.ui.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TutorialActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TutorialActivity_GeneratedInjector {
  void inject(TutorialActivity tutorialActivity);
}
