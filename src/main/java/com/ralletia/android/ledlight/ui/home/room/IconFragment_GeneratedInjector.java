/*
 * Entry point installed in the FragmentComponent; Hilt_IconFragment casts its component to this
 * interface and calls injectIconFragment to fill in the fragment's members.
 */
package com.ralletia.android.ledlight.ui.home.room;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = IconFragment.class
)
@GeneratedEntryPoint
public interface IconFragment_GeneratedInjector {
   void injectIconFragment(IconFragment iconFragment);
}
