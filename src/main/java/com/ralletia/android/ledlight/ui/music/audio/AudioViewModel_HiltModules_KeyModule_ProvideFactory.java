/*
 * Factory whose get() returns AudioViewModel's fully qualified class name as a plain string; the
 * nested holder creates one instance of the factory when its class is loaded.
 */
package com.ralletia.android.ledlight.ui.music.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.ralletia.android.ledlight.ui.music.audio.AudioViewModel";
  }

  public static final class InstanceHolder {
    // Instantiates the factory when this holder class is loaded.
    static {
      new AudioViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
