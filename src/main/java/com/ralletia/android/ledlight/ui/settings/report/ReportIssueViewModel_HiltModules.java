package com.ralletia.android.ledlight.ui.settings.report;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

// This class should never be used directly. It is only a holder for inner-classes that contain
// associated Dagger modules.
@OriginatingElement(
    topLevelClass = ReportIssueViewModel.class
)
public final class ReportIssueViewModel_HiltModules {
  /**
   * Both modules are empty; they only register ReportIssueViewModel with the view model and
   * singleton components.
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
