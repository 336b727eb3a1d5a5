/*
 * Entry point installed in the fragment component with one method that injects a
 * RoutineLightAddFragment. Hilt_RoutineLightAddFragment casts its component to this type inside
 * onAttach.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create.light;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = RoutineLightAddFragment.class
)
@GeneratedEntryPoint
@InstallIn(
        FragmentComponent.class
)
public interface RoutineLightAddFragment_GeneratedInjector {
    /**
     * Called at most once per fragment, guarded by the injected flag.
     */
    void injectRoutineLightAddFragment(RoutineLightAddFragment routineLightAddFragment);
}
