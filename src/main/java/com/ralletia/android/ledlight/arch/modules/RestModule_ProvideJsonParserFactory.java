package com.ralletia.android.ledlight.arch.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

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
   * Static, so no module object is needed. The result comes only from
   * RestModule$provideJsonParser$1.INSTANCE, and instance plays no part.
   */
  public static Json provideJsonParser(RestModule instance) {
    return JsonKt.a(RestModule$provideJsonParser$1.INSTANCE);
  }
}
