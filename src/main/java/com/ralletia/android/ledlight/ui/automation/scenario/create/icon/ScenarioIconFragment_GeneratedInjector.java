/*
 * Entry point installed in FragmentComponent whose inject method fills in ScenarioIconFragment's
 * dependencies. Hilt_ScenarioIconFragment casts its component to this type on attach.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create.icon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ScenarioIconFragment.class
)
@GeneratedEntryPoint
public interface ScenarioIconFragment_GeneratedInjector {
  void inject(ScenarioIconFragment scenarioIconFragment);
}
