/*
 * Groups two empty Dagger modules tied to ManageAreaViewModel, one installed in the ViewModel
 * component and one in the activity-retained component; neither declares any binding.
 */
package com.ralletia.android.ledlight.ui.settings.manage.area;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ManageAreaViewModel.class
)
public final class ManageAreaViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
