/*
 * Members injector for ChooseLightTypeViewModel that does nothing, as that view model declares no
 * fields to fill.
 */
package com.ralletia.android.ledlight.ui.home.add.type;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChooseLightTypeViewModel_MembersInjector implements MembersInjector<ChooseLightTypeViewModel> {

  @Override
  public void injectMembers(ChooseLightTypeViewModel instance) {
    // No members to inject
  }
}
