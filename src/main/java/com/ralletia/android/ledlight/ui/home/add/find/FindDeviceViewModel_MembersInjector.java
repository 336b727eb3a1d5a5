/*
 * Member injector for FindDeviceViewModel. injectMembers does nothing, so no fields or methods are
 * set through it; construction is left to FindDeviceViewModel_Factory.
 */
package com.ralletia.android.ledlight.ui.home.add.find;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FindDeviceViewModel_MembersInjector implements MembersInjector<FindDeviceViewModel> {
  @Override
  public void injectMembers(FindDeviceViewModel instance) {
    // Nothing to inject.
  }
}
