/*
 * Dagger factory for AudioViewModel: each get() call builds a new instance through the no-argument
 * constructor, since nothing needs injecting.
 */
package com.ralletia.android.ledlight.ui.music.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for {@link AudioViewModel}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new AudioViewModel();
  }
}
