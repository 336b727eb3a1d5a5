/*
 * Factory whose get() returns AddRoomViewModel's fully qualified class name as a plain String, the
 * same value on every call, for use as a key.
 */
package com.ralletia.android.ledlight.ui.home.room.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AddRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
   @Override
   public final Object get() {
      return "com.ralletia.android.ledlight.ui.home.room.create.AddRoomViewModel";
   }

   public static final class InstanceHolder {
      static {
         new AddRoomViewModel_HiltModules_KeyModule_ProvideFactory();
      }
   }
}
