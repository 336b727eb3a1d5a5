/*
 * Member injector for RoomDetailViewModel. injectMembers leaves the instance it is given
 * untouched, null included.
 */
package com.ralletia.android.ledlight.ui.home.room.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDetailViewModel_MembersInjector implements MembersInjector<RoomDetailViewModel> {
  @Override
  public void injectMembers(RoomDetailViewModel instance) {
  }
}
