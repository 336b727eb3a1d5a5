/*
 * Hilt entry point installed in the fragment component. Calling injectMoveLightDialogFragment
 * fills the injected members of the MoveLightDialogFragment it is given.
 */
package com.ralletia.android.ledlight.ui.home.room.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MoveLightDialogFragment.class
)
public interface MoveLightDialogFragment_GeneratedInjector {
  void injectMoveLightDialogFragment(MoveLightDialogFragment moveLightDialogFragment);
}
