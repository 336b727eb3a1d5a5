/*
 * Entry point installed in the activity component; Hilt_BaseActivity casts its generated component
 * to this interface and calls injectActivity() once to inject itself.
 */
package com.ralletia.android.ledlight.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = BaseActivity.class
)
public interface BaseActivity_GeneratedInjector {
  void injectActivity(BaseActivity baseActivity);
}
