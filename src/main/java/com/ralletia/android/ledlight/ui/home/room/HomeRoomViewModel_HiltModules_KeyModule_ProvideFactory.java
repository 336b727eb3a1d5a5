/*
 * Factory whose get() returns HomeRoomViewModel's fully qualified class name as a plain String,
 * the same value on every call, for use as a key.
 */
package com.ralletia.android.ledlight.ui.home.room;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class HomeRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
   @Override
   public final Object get() {
      return "com.ralletia.android.ledlight.ui.home.room.HomeRoomViewModel";
   }

   public static final class InstanceHolder {
      static {
         new HomeRoomViewModel_HiltModules_KeyModule_ProvideFactory();
      }
   }
}
