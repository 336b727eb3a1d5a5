/*
 * Dagger factory that builds a LedRepository from a provider of LedRemoteDataSource; create wraps
 * the provider, and get resolves it and passes the result to newInstance.
 */
package com.ralletia.android.ledlight.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.ralletia.android.ledlight.data.LedRemoteDataSource;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LedRepository_Factory implements Factory<LedRepository> {
  private final Provider<LedRemoteDataSource> remoteDataSourceProvider;

  public LedRepository_Factory(Provider<LedRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public LedRepository get() {
    // Each call constructs a new LedRepository; whether the data source is shared depends on what
    // the provider returns.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static LedRepository_Factory create(Provider<LedRemoteDataSource> remoteDataSourceProvider) {
    return new LedRepository_Factory(remoteDataSourceProvider);
  }

  public static LedRepository newInstance(LedRemoteDataSource remoteDataSource) {
    return new LedRepository(remoteDataSource);
  }
}
