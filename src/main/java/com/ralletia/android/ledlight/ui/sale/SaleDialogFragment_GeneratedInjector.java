/*
 * Entry point in the fragment component, so bindings available per fragment can be injected.
 * Hilt_SaleDialogFragment casts generatedComponent() to this type in inject.
 */
package com.ralletia.android.ledlight.ui.sale;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SaleDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SaleDialogFragment_GeneratedInjector {
  void injectSaleDialogFragment(SaleDialogFragment saleDialogFragment);
}
