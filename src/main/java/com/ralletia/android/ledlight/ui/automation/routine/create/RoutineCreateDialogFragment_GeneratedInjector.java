/*
 * Entry point installed in the fragment component. Hilt_RoutineCreateDialogFragment casts its
 * component to this type in injectBottomSheetDialog and calls it once to inject the dialog
 * fragment.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RoutineCreateDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RoutineCreateDialogFragment_GeneratedInjector {
  void injectRoutineCreateDialogFragment(RoutineCreateDialogFragment routineCreateDialogFragment);
}
