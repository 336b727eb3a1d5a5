/*
 * Dagger factory that builds a SengledUseCase from an LedRepository, held here as the remote
 * repository, and a LocalRepository. create captures the two providers; get resolves both and
 * delegates to newInstance, the only place that calls the constructor.
 */
package com.ralletia.android.ledlight.data.repositories.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.ralletia.android.ledlight.data.repositories.LocalRepository;
import com.ralletia.android.ledlight.data.repositories.LedRepository;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SengledUseCase_Factory implements Factory<SengledUseCase> {
  private final Provider<LedRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public SengledUseCase_Factory(Provider<LedRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public SengledUseCase get() {
    // A fresh use case is built on every call; remote is resolved before local because arguments
    // are evaluated left to right.
    return newInstance(remoteRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static SengledUseCase_Factory create(Provider<LedRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    return new SengledUseCase_Factory(remoteRepositoryProvider, localRepositoryProvider);
  }

  /**
   * Parameter order must match the use-case constructor: remote repository first, then local.
   */
  public static SengledUseCase newInstance(LedRepository remoteRepository, LocalRepository localRepository) {
    return new SengledUseCase(remoteRepository, localRepository);
  }
}
