package com.ralletia.android.ledlight.ui.music;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for VideoPlayerViewModel. Both nested modules are empty, and their
 * private constructors stop them from being instantiated.
 */
@OriginatingElement(
   topLevelClass = VideoPlayerViewModel.class
)
public final class VideoPlayerViewModel_HiltModules {
   private VideoPlayerViewModel_HiltModules() {
   }

   @dagger.Module
   @InstallIn
   public abstract static class BindsModule {
      private BindsModule() {
      }
   }

   @dagger.Module
   @InstallIn
   public static final class KeyModule {
      private KeyModule() {
      }
   }
}
