/*
 * Entry point in the fragment component whose single method injects a ScenarioCreateFragment.
 * Hilt_ScenarioCreateFragment casts its component to this type inside onAttach.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ScenarioCreateFragment.class
)
@GeneratedEntryPoint
@InstallIn(
        FragmentComponent.class
)
public interface ScenarioCreateFragment_GeneratedInjector {
    /**
     * Runs once per fragment, because the injected flag blocks repeats.
     */
    void injectScenarioCreateFragment(ScenarioCreateFragment scenarioCreateFragment);
}
