/*
 * Dependency-free factory for ZoneViewModel. Every get call constructs and returns a new, separate
 * instance, and nothing is cached between calls.
 */
package com.ralletia.android.ledlight.ui.music.zone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZoneViewModel_Factory implements Factory {

  @Override
  public final Object get() {
    return new ZoneViewModel();
  }
}
