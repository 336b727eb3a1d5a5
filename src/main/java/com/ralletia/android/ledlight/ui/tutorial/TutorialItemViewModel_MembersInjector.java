/*
 * Members injector for TutorialItemViewModel. injectMembers does nothing because that view model
 * declares no injected fields and is set up only by its constructor.
 */
package com.ralletia.android.ledlight.ui.tutorial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TutorialItemViewModel_MembersInjector implements MembersInjector<TutorialItemViewModel> {
  @Override
  public void injectMembers(TutorialItemViewModel instance) {
  }
}
