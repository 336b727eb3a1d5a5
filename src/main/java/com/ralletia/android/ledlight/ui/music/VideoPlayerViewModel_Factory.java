/*
 * Dagger factory whose get returns a new VideoPlayerViewModel on every call, built through its
 * no-argument constructor with no dependencies.
 */
package com.ralletia.android.ledlight.ui.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoPlayerViewModel_Factory implements Factory {
   @Override
   public final Object get() {
      return new VideoPlayerViewModel();
   }
}
