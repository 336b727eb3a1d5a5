/*
 * Hilt entry point installed in the activity component, through which Hilt_AddLightsActivity
 * injects an AddLightsActivity instance.
 */
package com.ralletia.android.ledlight.ui.home.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AddLightsActivity.class
)
public interface AddLightsActivity_GeneratedInjector {
  void injectAddLightsActivity(AddLightsActivity addLightsActivity);
}
