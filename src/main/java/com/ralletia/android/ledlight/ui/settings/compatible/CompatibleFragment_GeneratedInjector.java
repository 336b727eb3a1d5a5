/*
 * Declares the hook through which Hilt injects CompatibleFragment, installed in the fragment
 * component.
 */
package com.ralletia.android.ledlight.ui.settings.compatible;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompatibleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CompatibleFragment_GeneratedInjector {
  void injectCompatibleFragment(CompatibleFragment compatibleFragment);
}
