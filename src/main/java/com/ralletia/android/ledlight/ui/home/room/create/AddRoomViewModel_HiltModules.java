package com.ralletia.android.ledlight.ui.home.room.create;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the bind and key modules for AddRoomViewModel. Both modules declare no bindings.
 */
@OriginatingElement
public final class AddRoomViewModel_HiltModules {
   @dagger.Module
   @InstallIn
   public abstract static class BindsModule {
   }

   @dagger.Module
   @InstallIn
   public static final class KeyModule {
   }
}
