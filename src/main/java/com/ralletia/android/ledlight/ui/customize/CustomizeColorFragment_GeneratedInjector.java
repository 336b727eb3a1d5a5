/*
 * Entry point installed in the fragment component; Hilt_CustomizeColorFragment casts its component
 * to this type and calls injectCustomizeColorFragment on its first attach.
 */
package com.ralletia.android.ledlight.ui.customize;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomizeColorFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CustomizeColorFragment_GeneratedInjector {
    void injectCustomizeColorFragment(CustomizeColorFragment customizeColorFragment);
}
