/*
 * Builds a new BaseViewModel on each get() call by running the no-argument constructor and then
 * passing the instance to the static setters of BaseViewModel_MembersInjector, the same setters
 * its injectMembers() uses.
 */
package com.ralletia.android.ledlight.ui.base;

import com.ralletia.android.ledlight.data.repositories.LedRepository;
import com.ralletia.android.ledlight.data.repositories.LocalRepository;
import com.ralletia.android.ledlight.data.repositories.usecase.BaseLightFactoryUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for BaseViewModel, whose constructor takes no arguments; get() then sets its
 * three @Inject fields.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class BaseViewModel_Factory implements Factory {
  /**
   * Each provider is asked once per get() call; whether that yields a shared or a new object
   * depends on the binding's scope, not on this factory.
   */
  private final Provider<LedRepository> ledRepositoryProvider;

  private final Provider<BaseLightFactoryUseCase> baseLightFactoryUseCaseProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseViewModel_Factory(Provider<LedRepository> ledRepositoryProvider, Provider<BaseLightFactoryUseCase> baseLightFactoryUseCaseProvider, Provider<LocalRepository> localRepositoryProvider) {
    this.ledRepositoryProvider = ledRepositoryProvider;
    this.baseLightFactoryUseCaseProvider = baseLightFactoryUseCaseProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here, so every call returns a new view model, and its three fields stay
    // null until the setters below run.
    BaseViewModel instance = new BaseViewModel();
    BaseViewModel_MembersInjector.injectLedRepository(instance, ledRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectBaseLightFactoryUseCase(instance, baseLightFactoryUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalRepository(instance, localRepositoryProvider.get());
    return instance;
  }
}
