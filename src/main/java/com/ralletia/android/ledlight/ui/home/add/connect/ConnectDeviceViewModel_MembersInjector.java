/*
 * Member injector for ConnectDeviceViewModel. injectMembers does nothing because the ViewModel has
 * no injected fields or methods, only an injectable constructor.
 */
package com.ralletia.android.ledlight.ui.home.add.connect;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ConnectDeviceViewModel_MembersInjector implements MembersInjector<ConnectDeviceViewModel> {
  @Override
  public void injectMembers(ConnectDeviceViewModel instance) {
    // Nothing to inject.
  }
}
