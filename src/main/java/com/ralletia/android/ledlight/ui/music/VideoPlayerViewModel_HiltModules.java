/*
 * Groups two Dagger modules for VideoPlayerViewModel: one installed in the view-model component
 * and one in the activity-retained component. Neither declares binding methods, and private
 * constructors keep the holder and both modules from being instantiated.
 */
package com.ralletia.android.ledlight.ui.music;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
   topLevelClass = VideoPlayerViewModel.class
)
public final class VideoPlayerViewModel_HiltModules {
   private VideoPlayerViewModel_HiltModules() {
   }

   @dagger.Module
   @InstallIn(ViewModelComponent.class)
   public abstract static class BindsModule {
      private BindsModule() {
      }
   }

   @dagger.Module
   @InstallIn(ActivityRetainedComponent.class)
   public static final class KeyModule {
      private KeyModule() {
      }
   }
}
