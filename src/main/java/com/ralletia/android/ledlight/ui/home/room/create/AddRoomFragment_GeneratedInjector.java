/*
 * Entry point installed in the FragmentComponent; Hilt_AddRoomFragment casts its component to this
 * interface and calls injectAddRoomFragment to fill in the fragment's members.
 */
package com.ralletia.android.ledlight.ui.home.room.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddRoomFragment.class
)
@GeneratedEntryPoint
public interface AddRoomFragment_GeneratedInjector {
   void injectAddRoomFragment(AddRoomFragment addRoomFragment);
}
