/*
 * Hilt entry point in the fragment component, used by Hilt_OptionAddDialogFragment to inject an
 * OptionAddDialogFragment's members.
 */
package com.ralletia.android.ledlight.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OptionAddDialogFragment.class
)
public interface OptionAddDialogFragment_GeneratedInjector {
  void injectOptionAddDialogFragment(OptionAddDialogFragment optionAddDialogFragment);
}
