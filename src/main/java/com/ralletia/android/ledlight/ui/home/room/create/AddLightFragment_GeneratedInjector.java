/*
 * Entry point installed in the FragmentComponent; Hilt_AddLightFragment casts its component to
 * this interface and calls injectAddLightFragment to fill in the fragment's members.
 */
package com.ralletia.android.ledlight.ui.home.room.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddLightFragment.class
)
@GeneratedEntryPoint
public interface AddLightFragment_GeneratedInjector {
   void injectAddLightFragment(AddLightFragment addLightFragment);
}
