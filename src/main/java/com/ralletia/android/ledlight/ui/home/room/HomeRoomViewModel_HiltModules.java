package com.ralletia.android.ledlight.ui.home.room;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the bind and key modules for HomeRoomViewModel. Neither declares any bindings.
 */
@OriginatingElement
public final class HomeRoomViewModel_HiltModules {
   @dagger.Module
   @InstallIn
   public abstract static class BindsModule {
   }

   @dagger.Module
   @InstallIn
   public static final class KeyModule {
   }
}
