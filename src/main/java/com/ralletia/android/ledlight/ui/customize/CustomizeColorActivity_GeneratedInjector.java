/*
 * Entry point installed in the activity component; Hilt_CustomizeColorActivity casts its component
 * to this type and passes itself to injectCustomizeColorActivity once its context is available.
 */
package com.ralletia.android.ledlight.ui.customize;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomizeColorActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface CustomizeColorActivity_GeneratedInjector {
    void injectCustomizeColorActivity(CustomizeColorActivity customizeColorActivity);
}
