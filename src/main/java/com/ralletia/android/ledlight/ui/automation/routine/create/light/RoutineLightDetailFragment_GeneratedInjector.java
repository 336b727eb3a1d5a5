/*
 * Fragment-component entry point whose single method injects a RoutineLightDetailFragment.
 * Hilt_RoutineLightDetailFragment casts its component to this interface during onAttach.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create.light;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = RoutineLightDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(
        FragmentComponent.class
)
public interface RoutineLightDetailFragment_GeneratedInjector {
    /**
     * Reached only on the first attach, because the injected flag blocks repeats.
     */
    void injectRoutineLightDetailFragment(RoutineLightDetailFragment routineLightDetailFragment);
}
