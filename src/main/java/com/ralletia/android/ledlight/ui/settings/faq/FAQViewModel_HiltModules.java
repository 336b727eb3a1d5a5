/*
 * Groups two empty Hilt modules tied to FAQViewModel, one in the view model component and one in
 * the activity-retained component. Neither module declares any bindings here.
 */
package com.ralletia.android.ledlight.ui.settings.faq;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = FAQViewModel.class
)
public final class FAQViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
