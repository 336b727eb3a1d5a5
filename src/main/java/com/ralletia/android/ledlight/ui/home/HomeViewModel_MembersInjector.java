/*
 * Dagger members injector for HomeViewModel whose injectMembers is empty, so nothing is injected.
 */
package com.ralletia.android.ledlight.ui.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  @Override
  public void injectMembers(HomeViewModel instance) {
  }
}
