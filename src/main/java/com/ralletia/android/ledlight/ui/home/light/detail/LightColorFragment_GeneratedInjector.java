/*
 * Entry point installed in Hilt's fragment component; Hilt_LightColorFragment casts its component
 * to this type and calls the method to inject a LightColorFragment.
 */
package com.ralletia.android.ledlight.ui.home.light.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LightColorFragment.class
)
@GeneratedEntryPoint
public interface LightColorFragment_GeneratedInjector {
    void injectLightColorFragment(LightColorFragment lightColorFragment);
}
