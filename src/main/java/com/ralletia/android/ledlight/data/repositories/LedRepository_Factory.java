package com.ralletia.android.ledlight.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated provider for LedRepository; Dagger calls get() when the graph needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LedRepository_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
