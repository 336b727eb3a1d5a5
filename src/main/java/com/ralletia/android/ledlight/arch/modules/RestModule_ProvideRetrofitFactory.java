/*
 * Dagger factory that assembles Retrofit from two inputs, an OkHttpClient and a Json parser, each
 * taken from its own provider. get() resolves both of them and then hands them to
 * RestModule.provideRetrofit.
 */
package com.ralletia.android.ledlight.arch.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RestModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Json> jsonProvider;

  public RestModule_ProvideRetrofitFactory(RestModule module, Provider<OkHttpClient> clientProvider, Provider<Json> jsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client provider runs before the Json
    // provider, and if either one throws, the module is never called.
    return provideRetrofit(module, clientProvider.get(), jsonProvider.get());
  }

  public static RestModule_ProvideRetrofitFactory create(RestModule module, Provider<OkHttpClient> clientProvider, Provider<Json> jsonProvider) {
    return new RestModule_ProvideRetrofitFactory(module, clientProvider, jsonProvider);
  }

  public static Retrofit provideRetrofit(RestModule instance, OkHttpClient client, Json json) {
    // A null Retrofit from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, json));
  }
}
