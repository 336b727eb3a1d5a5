package com.ralletia.android.ledlight.arch.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

/**
 * Dagger Factory for the Json parser binding of RestModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestModule_ProvideJsonParserFactory implements Factory {
  @Override
  public final Object get() {
    provideJsonParser(null);
    throw null;
  }

  /**
   * Static, so no factory object is needed; the module instance builds the parser.
   */
  public static Json provideJsonParser(RestModule instance) {
    return instance.provideJsonParser();
  }
}
