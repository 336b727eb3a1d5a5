package com.ralletia.android.ledlight.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory that supplies LedRemoteDataSource instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LedRemoteDataSource_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
