/*
 * Hilt entry point, installed in FragmentComponent, that Hilt_HomeLightFragment obtains by casting
 * the generated component so it can inject a HomeLightFragment.
 */
package com.ralletia.android.ledlight.ui.home.light;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = HomeLightFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface HomeLightFragment_GeneratedInjector {
    void injectHomeLightFragment(HomeLightFragment homeLightFragment);
}
