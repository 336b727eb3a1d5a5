/*
 * Entry point installed in the fragment component; Hilt_BaseBottomSheetDialogFragment casts its
 * generated component to this interface and calls injectBottomSheetDialog() once, guarded by its
 * injected flag.
 */
package com.ralletia.android.ledlight.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BaseBottomSheetDialogFragment.class
)
public interface BaseBottomSheetDialogFragment_GeneratedInjector {
  void injectBottomSheetDialog(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment);
}
