/*
 * Members injector for TutorialViewModel. injectMembers is empty because that view model declares
 * no injected fields, so its constructor does all of its setup.
 */
package com.ralletia.android.ledlight.ui.tutorial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TutorialViewModel_MembersInjector implements MembersInjector<TutorialViewModel> {
  @Override
  public void injectMembers(TutorialViewModel instance) {
  }
}
