/*
 * Fragment-component entry point with one method that injects a ScenarioCreateDialogFragment.
 * Hilt_ScenarioCreateDialogFragment casts its component to this type in injectBottomSheetDialog.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ScenarioCreateDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(
        FragmentComponent.class
)
public interface ScenarioCreateDialogFragment_GeneratedInjector {
    /**
     * Invoked only on the first injectBottomSheetDialog call, guarded by injected5.
     */
    void injectScenarioCreateDialogFragment(ScenarioCreateDialogFragment scenarioCreateDialogFragment);
}
