/*
 * Member injector for TutorialViewModel; injectMembers returns at once, so member injection leaves
 * this view model unchanged.
 */
package com.ralletia.android.ledlight.ui.settings.tutorial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
// TutorialViewModel has no @Inject-annotated fields
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TutorialViewModel_MembersInjector implements MembersInjector<TutorialViewModel> {
  @Override
  public void injectMembers(TutorialViewModel instance) {
  }
}
