/*
 * Dagger factory for the OkHttpClient, which RestModule.provideHttpClient builds from a
 * LocalRepository. The repository comes from a provider that is resolved on every get(), so each
 * client is built around whichever repository instance the provider returns at that moment.
 */
package com.ralletia.android.ledlight.arch.modules;

import com.ralletia.android.ledlight.data.repositories.LocalRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;
  private final Provider<LocalRepository> localRepositoryProvider;

  public RestModule_ProvideHttpClientFactory(RestModule module, Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(module, localRepositoryProvider.get());
  }

  public static RestModule_ProvideHttpClientFactory create(RestModule module, Provider<LocalRepository> localRepositoryProvider) {
    return new RestModule_ProvideHttpClientFactory(module, localRepositoryProvider);
  }

  public static OkHttpClient provideHttpClient(RestModule instance, LocalRepository localRepository) {
    // Being static, this lets component code call the module without creating a factory object,
    // and a null client becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(localRepository));
  }
}
