/*
 * Fragment-component entry point; Hilt_BaseDialogFragment.inject() casts its generated component
 * to this interface and calls injectDialog() on the first attach only.
 */
package com.ralletia.android.ledlight.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BaseDialogFragment.class
)
public interface BaseDialogFragment_GeneratedInjector {
  void injectDialog(BaseDialogFragment baseDialogFragment);
}
