/*
 * Dagger factory that constructs LedRemoteDataSource through its constructor, supplying the Api
 * from its provider. No module method is involved, so there is no null check.
 */
package com.ralletia.android.ledlight.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.ralletia.android.ledlight.data.network.Api;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LedRemoteDataSource_Factory implements Factory<LedRemoteDataSource> {
  private final Provider<Api> apiProvider;

  public LedRemoteDataSource_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LedRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static LedRemoteDataSource_Factory create(Provider<Api> apiProvider) {
    return new LedRemoteDataSource_Factory(apiProvider);
  }

  /**
   * Lets component code build the data source from an Api it already holds, without going through
   * the provider.
   */
  public static LedRemoteDataSource newInstance(Api api) {
    return new LedRemoteDataSource(api);
  }
}
