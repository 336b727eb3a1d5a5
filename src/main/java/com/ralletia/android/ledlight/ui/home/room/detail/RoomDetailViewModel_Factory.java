/*
 * Dagger factory that returns a brand-new RoomDetailViewModel on each get call. Because the
 * constructor takes no arguments, the factory holds no providers.
 */
package com.ralletia.android.ledlight.ui.home.room.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomDetailViewModel_Factory implements Factory<RoomDetailViewModel> {
  @Override
  public final RoomDetailViewModel get() {
    return new RoomDetailViewModel();
  }
}
