/*
 * Dagger factory that turns a Retrofit instance into the Api service through
 * RestModule.provideApi. The Retrofit it consumes is the kind that
 * RestModule_ProvideRetrofitFactory assembles from an OkHttpClient and a Json parser.
 */
package com.ralletia.android.ledlight.arch.modules;

import com.ralletia.android.ledlight.data.network.Api;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestModule_ProvideApiFactory implements Factory<Api> {
  private final RestModule module;
  private final Provider<Retrofit> retrofitProvider;

  public RestModule_ProvideApiFactory(RestModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // The Retrofit lookup and the module call both happen on each get(), and nothing is kept
    // between calls.
    return provideApi(module, retrofitProvider.get());
  }

  public static RestModule_ProvideApiFactory create(RestModule module, Provider<Retrofit> retrofitProvider) {
    return new RestModule_ProvideApiFactory(module, retrofitProvider);
  }

  public static Api provideApi(RestModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi(retrofit));
  }
}
