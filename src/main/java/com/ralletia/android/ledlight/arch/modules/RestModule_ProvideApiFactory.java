package com.ralletia.android.ledlight.arch.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for the Api binding of RestModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestModule_ProvideApiFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
