/*
 * Hilt entry point installed in the activity component. Hilt_TutorialDetailActivity casts its
 * component to this interface and calls inject to fill the activity's fields.
 */
package com.ralletia.android.ledlight.ui.settings.tutorial.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TutorialDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TutorialDetailActivity_GeneratedInjector {
  void inject(TutorialDetailActivity tutorialDetailActivity);
}
