package com.ralletia.android.ledlight.data.repositories.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated provider for YeeLightUseCase; Dagger calls get() when the graph needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YeeLightUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
