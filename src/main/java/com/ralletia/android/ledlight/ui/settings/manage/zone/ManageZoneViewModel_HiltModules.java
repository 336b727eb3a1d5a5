/*
 * Groups two empty Dagger modules tied to ManageZoneViewModel, one installed in the ViewModel
 * component and one in the activity-retained component; neither declares any binding.
 */
package com.ralletia.android.ledlight.ui.settings.manage.zone;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ManageZoneViewModel.class
)
public final class ManageZoneViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
