/*
 * Entry point installed in the FragmentComponent; Hilt_HomeRoomFragment casts its component to
 * this interface and calls injectHomeRoomFragment to fill in the fragment's members.
 */
package com.ralletia.android.ledlight.ui.home.room;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeRoomFragment.class
)
@GeneratedEntryPoint
public interface HomeRoomFragment_GeneratedInjector {
   void injectHomeRoomFragment(HomeRoomFragment homeRoomFragment);
}
