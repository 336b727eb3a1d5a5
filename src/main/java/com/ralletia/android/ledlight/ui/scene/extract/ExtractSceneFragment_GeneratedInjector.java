/*
 * Declares the entry point that a FragmentComponent exposes for ExtractSceneFragment;
 * Hilt_ExtractSceneFragment.inject casts its component to this interface and calls inject at most
 * once per fragment.
 */
package com.ralletia.android.ledlight.ui.scene.extract;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExtractSceneFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ExtractSceneFragment_GeneratedInjector {
  void inject(ExtractSceneFragment extractSceneFragment);
}
