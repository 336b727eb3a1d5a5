package com.ralletia.android.ledlight.arch.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for the assets binding of SharePreferencesModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharePreferencesModule_ProvideAssetsFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
