/*
 * Dagger factory whose get builds a fresh MusicViewModel on every call through its no-argument
 * constructor, with no dependencies.
 */
package com.ralletia.android.ledlight.ui.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MusicViewModel_Factory implements Factory {
   @Override
   public final Object get() {
      return new MusicViewModel();
   }
}
