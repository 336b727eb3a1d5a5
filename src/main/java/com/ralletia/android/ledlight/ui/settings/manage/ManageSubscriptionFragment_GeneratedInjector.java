/*
 * Declares the hook through which Hilt injects ManageSubscriptionFragment, installed in the
 * fragment component.
 */
package com.ralletia.android.ledlight.ui.settings.manage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManageSubscriptionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ManageSubscriptionFragment_GeneratedInjector {
  /**
   * Called from Hilt_ManageSubscriptionFragment's inject method, which casts the component to this
   * interface and guards against a second call.
   */
  void injectManageSubscriptionFragment(ManageSubscriptionFragment manageSubscriptionFragment);
}
