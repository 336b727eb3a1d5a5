/*
 * Groups two empty Hilt modules tied to AudioViewModel, a binds module installed in the view model
 * component and a key module installed in the activity-retained component; neither declares any
 * binding.
 */
package com.ralletia.android.ledlight.ui.music.audio;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AudioViewModel.class
)
public final class AudioViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
