package com.ralletia.android.ledlight.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated provider for LocalRepository; Dagger calls get() when the graph needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalRepository_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
