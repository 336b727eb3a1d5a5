/*
 * Entry point in the fragment component that Hilt_RoomDialogFragment casts its component to. It
 * calls injectRoomDialogFragment once to fill the fragment's members.
 */
package com.ralletia.android.ledlight.ui.home.room.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RoomDialogFragment.class
)
public interface RoomDialogFragment_GeneratedInjector {
  void injectRoomDialogFragment(RoomDialogFragment roomDialogFragment);
}
