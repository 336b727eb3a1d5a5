/*
 * Declares the entry point that Hilt installs in the fragment component.
 * Hilt_ConnectDeviceDialogFragment casts its component to this interface and calls inject once, on
 * first attach.
 */
package com.ralletia.android.ledlight.ui.home.add.connect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConnectDeviceDialogFragment.class
)
@GeneratedEntryPoint
public interface ConnectDeviceDialogFragment_GeneratedInjector  {
  void inject(ConnectDeviceDialogFragment connectDeviceDialogFragment);
}
