/*
 * Entry point installed in FragmentComponent. Hilt_ShowInfoDialogFragment casts its component to
 * this interface and calls injectShowInfoDialog to fill the fragment's injected members.
 */
package com.ralletia.android.ledlight.ui.home.add.info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShowInfoDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ShowInfoDialogFragment_GeneratedInjector {
  void injectShowInfoDialog(ShowInfoDialogFragment showInfoDialogFragment);
}
