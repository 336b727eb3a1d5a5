package com.ralletia.android.ledlight.ui.home.light.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface LightColorActivity_GeneratedInjector {
    /**
     * Reached by casting the result of o(), at most once per activity.
     */
    void injectLightColorActivity();
}
