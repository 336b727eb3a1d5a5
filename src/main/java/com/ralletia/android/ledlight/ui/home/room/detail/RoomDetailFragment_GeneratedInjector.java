/*
 * Entry point installed in the fragment component. Hilt_RoomDetailFragment casts its component to
 * this type and calls injectRoomDetailFragment once per instance.
 */
package com.ralletia.android.ledlight.ui.home.room.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RoomDetailFragment.class
)
public interface RoomDetailFragment_GeneratedInjector {
  void injectRoomDetailFragment(RoomDetailFragment roomDetailFragment);
}
