/*
 * Interface installed in the fragment component. Hilt_ConnectionDialogFragment casts that
 * component to it inside inject() and calls its one method with itself to fill the dialog's
 * dependencies.
 */
package com.ralletia.android.ledlight.ui.device;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects the fragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConnectionDialogFragment.class
)
public interface ConnectionDialogFragment_GeneratedInjector {
  void injectConnectionDialogFragment(ConnectionDialogFragment connectionDialogFragment);
}
