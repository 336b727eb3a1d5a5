/*
 * Member injector for EnterTokenCodeViewModel whose injectMembers does nothing, because that class
 * declares no injected fields or methods.
 */
package com.ralletia.android.ledlight.ui.home.add.token;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EnterTokenCodeViewModel_MembersInjector implements MembersInjector<EnterTokenCodeViewModel> {
  @Override
  public void injectMembers(EnterTokenCodeViewModel instance) {
  }
}
