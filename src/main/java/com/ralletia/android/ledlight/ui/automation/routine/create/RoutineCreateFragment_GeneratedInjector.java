/*
 * Entry point installed in the fragment component. Hilt_RoutineCreateFragment casts its component
 * to this type on first attach and calls it to inject a RoutineCreateFragment.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RoutineCreateFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RoutineCreateFragment_GeneratedInjector {
  void injectRoutineCreateFragment(RoutineCreateFragment routineCreateFragment);
}
