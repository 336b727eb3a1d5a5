/*
 * Installed in the fragment component so the dialog's component can be cast to this type.
 * injectDialogFragment then supplies ZoneDialogFragment's dependencies during attach.
 */
package com.ralletia.android.ledlight.ui.music.zone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ZoneDialogFragment.class
)
public interface ZoneDialogFragment_GeneratedInjector {
  void injectDialogFragment(ZoneDialogFragment zoneDialogFragment);
}
