/*
 * Factory whose get returns MusicViewModel's fully qualified class name as a plain string, the
 * same value on every call. The nested holder constructs one factory when the holder class is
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
public final class MusicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
   @Override
   public final Object get() {
      return "com.ralletia.android.ledlight.ui.music.MusicViewModel";
   }

   public static final class InstanceHolder {
      static {
         new MusicViewModel_HiltModules_KeyModule_ProvideFactory();
      }

      private InstanceHolder() {
      }
   }
}
