/*
 * Dagger factory for AddRoomViewModel: each get() call builds a new instance with the no-argument
 * constructor, passing in no dependencies.
 */
package com.ralletia.android.ledlight.ui.home.room.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AddRoomViewModel_Factory implements Factory {
   @Override
   public final Object get() {
      return new AddRoomViewModel();
   }
}
