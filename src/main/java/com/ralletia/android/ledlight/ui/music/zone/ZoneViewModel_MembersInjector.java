/*
 * Member injector for ZoneViewModel whose injectMembers leaves the given instance untouched, so
 * calling it, even with null, changes nothing.
 */
package com.ralletia.android.ledlight.ui.music.zone;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ZoneViewModel_MembersInjector implements MembersInjector<ZoneViewModel> {

  @Override
  public void injectMembers(ZoneViewModel instance) {
    // No members to inject.
  }
}
