/*
 * Groups two module declarations tied to ExtractSceneViewModel. One is installed in
 * ViewModelComponent and the other in ActivityRetainedComponent, so each of those components picks
 * up its module through InstallIn.
 */
package com.ralletia.android.ledlight.ui.scene.extract;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ExtractSceneViewModel.class
)
public final class ExtractSceneViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
