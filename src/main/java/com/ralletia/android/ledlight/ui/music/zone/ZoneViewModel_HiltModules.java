package com.ralletia.android.ledlight.ui.music.zone;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * A container of nested static classes carrying Hilt modules for
 * {@link com.ralletia.android.ledlight.ui.music.zone.ZoneViewModel}.
 */
@OriginatingElement(
    topLevelClass = ZoneViewModel.class
)
public final class ZoneViewModel_HiltModules {

  /**
   * Both modules are empty here; the key module sits in the activity-retained component, the binds
   * module in the view-model component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
