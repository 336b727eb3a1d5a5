/*
 * Entry point installed in the fragment component; calling injectCustomizeSceneFragment on it
 * fills a CustomizeSceneFragment's injected members from that component.
 */
package com.ralletia.android.ledlight.ui.customize;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomizeSceneFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CustomizeSceneFragment_GeneratedInjector {
    void injectCustomizeSceneFragment(CustomizeSceneFragment customizeSceneFragment);
}
