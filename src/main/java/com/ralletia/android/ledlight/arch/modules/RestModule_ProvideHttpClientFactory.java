package com.ralletia.android.ledlight.arch.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for the HTTP client binding of RestModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestModule_ProvideHttpClientFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
