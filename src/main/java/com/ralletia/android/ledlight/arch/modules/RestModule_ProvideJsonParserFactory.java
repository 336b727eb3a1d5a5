/*
 * Dagger factory for the kotlinx Json parser. Unlike the other RestModule factories it holds no
 * provider, because RestModule.provideJsonParser takes no arguments.
 */
package com.ralletia.android.ledlight.arch.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.serialization.json.Json;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestModule_ProvideJsonParserFactory implements Factory<Json> {
  private final RestModule module;

  public RestModule_ProvideJsonParserFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    // Delegates to the static method so that both entry points share the same null check.
    return provideJsonParser(module);
  }

  public static RestModule_ProvideJsonParserFactory create(RestModule module) {
    return new RestModule_ProvideJsonParserFactory(module);
  }

  /**
   * Static, so no factory object is needed; the module instance builds the parser.
   */
  public static Json provideJsonParser(RestModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJsonParser());
  }
}
