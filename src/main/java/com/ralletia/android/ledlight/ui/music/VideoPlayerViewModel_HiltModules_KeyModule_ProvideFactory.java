/*
 * Factory whose get returns VideoPlayerViewModel's fully qualified class name as a plain string,
 * identical on every call. The nested holder creates one factory instance when the holder class is
 * first initialized.
 */
package com.ralletia.android.ledlight.ui.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
   @Override
   public final Object get() {
      return "com.ralletia.android.ledlight.ui.music.VideoPlayerViewModel";
   }

   public static final class InstanceHolder {
      static {
         new VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
      }

      private InstanceHolder() {
      }
   }
}
