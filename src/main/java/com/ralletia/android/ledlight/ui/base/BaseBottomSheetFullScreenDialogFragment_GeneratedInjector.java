/*
 * Fragment-component entry point for Hilt_BaseBottomSheetFullScreenDialogFragment, whose
 * injectBottomSheetDialog() override casts the generated component to this interface and calls
 * injectFullScreenDialog() in place of the inherited injector.
 */
package com.ralletia.android.ledlight.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BaseBottomSheetFullScreenDialogFragment.class
)
public interface BaseBottomSheetFullScreenDialogFragment_GeneratedInjector {
  void injectFullScreenDialog(BaseBottomSheetFullScreenDialogFragment baseBottomSheetFullScreenDialogFragment);
}
