/*
 * Members injector for LightTutorialViewModel that does nothing, as that view model declares no
 * fields.
 */
package com.ralletia.android.ledlight.ui.home.add.tutorial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LightTutorialViewModel_MembersInjector implements MembersInjector<LightTutorialViewModel> {

  @Override
  public void injectMembers(LightTutorialViewModel instance) {
    // No members to inject
  }
}
