/*
 * Entry point installed in Hilt's activity component; Hilt_LightColorActivity casts its component
 * to this type and calls the method to inject a LightColorActivity.
 */
package com.ralletia.android.ledlight.ui.home.light.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LightColorActivity.class
)
@GeneratedEntryPoint
public interface LightColorActivity_GeneratedInjector {
    void injectLightColorActivity(LightColorActivity lightColorActivity);
}
