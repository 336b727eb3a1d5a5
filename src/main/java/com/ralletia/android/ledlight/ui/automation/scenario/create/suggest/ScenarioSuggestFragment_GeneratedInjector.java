/*
 * Entry point installed in FragmentComponent that injects ScenarioSuggestFragment.
 * Hilt_ScenarioSuggestFragment casts its component to this type and invokes it once on attach.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create.suggest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ScenarioSuggestFragment.class
)
@GeneratedEntryPoint
public interface ScenarioSuggestFragment_GeneratedInjector {
  void inject(ScenarioSuggestFragment scenarioSuggestFragment);
}
