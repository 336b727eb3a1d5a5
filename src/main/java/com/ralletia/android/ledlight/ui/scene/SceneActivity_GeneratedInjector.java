/*
 * Declares the entry point exposed by an ActivityComponent; Hilt_SceneActivity casts its component
 * to this type and calls inject to fill SceneActivity's fields.
 */
package com.ralletia.android.ledlight.ui.scene;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SceneActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SceneActivity_GeneratedInjector {
  void inject(SceneActivity sceneActivity);
}
