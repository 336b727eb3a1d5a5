package com.ralletia.android.ledlight.ui.customize;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for injecting CustomizeSceneFragment. The method takes no fragment argument.
 */
@OriginatingElement
@InstallIn
@GeneratedEntryPoint
public interface CustomizeSceneFragment_GeneratedInjector {
    void injectCustomizeSceneFragment();
}
