/*
 * Entry point installed in the fragment component; Hilt_BillingFragment casts its component to
 * this type and calls inject on its first attach.
 */
package com.ralletia.android.ledlight.ui.billing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BillingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BillingFragment_GeneratedInjector {
  void inject(BillingFragment billingFragment);
}
