/*
 * Hilt entry point in the fragment component. Hilt_BrandInputDialogFragment casts its component to
 * this interface and calls inject to fill the dialog fragment's fields.
 */
package com.ralletia.android.ledlight.ui.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrandInputDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BrandInputDialogFragment_GeneratedInjector {
  void inject(BrandInputDialogFragment brandInputDialogFragment);
}
