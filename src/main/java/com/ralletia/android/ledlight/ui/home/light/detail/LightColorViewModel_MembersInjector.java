/*
 * Fills the three repository fields that LightColorViewModel inherits from its base view model,
 * taking each value from its Provider and passing it to the static setters of
 * BaseViewModel_MembersInjector.
 */
package com.ralletia.android.ledlight.ui.home.light.detail;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.ralletia.android.ledlight.ui.base.BaseViewModel_MembersInjector;
import com.ralletia.android.ledlight.data.repositories.usecase.BaseLightFactoryUseCase;
import com.ralletia.android.ledlight.data.repositories.LocalRepository;
import com.ralletia.android.ledlight.data.repositories.LedRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LightColorViewModel_MembersInjector implements MembersInjector<LightColorViewModel> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them again.
   */
  private final Provider<LedRepository> ledRepositoryProvider;

  private final Provider<BaseLightFactoryUseCase> baseLightFactoryUseCaseProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public LightColorViewModel_MembersInjector(Provider<LedRepository> ledRepositoryProvider, Provider<BaseLightFactoryUseCase> baseLightFactoryUseCaseProvider, Provider<LocalRepository> localRepositoryProvider) {
    this.ledRepositoryProvider = ledRepositoryProvider;
    this.baseLightFactoryUseCaseProvider = baseLightFactoryUseCaseProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  /**
   * Static entry point that builds an injector from the three providers, passed in the same order
   * as the constructor.
   */
  public static MembersInjector<LightColorViewModel> create(Provider<LedRepository> ledRepositoryProvider, Provider<BaseLightFactoryUseCase> baseLightFactoryUseCaseProvider, Provider<LocalRepository> localRepositoryProvider) {
    return new LightColorViewModel_MembersInjector(ledRepositoryProvider, baseLightFactoryUseCaseProvider, localRepositoryProvider);
  }

  @Override
  public void injectMembers(LightColorViewModel instance) {
    // Each line calls get() on its provider, so whether the value is new or shared depends on that
    // provider's scope; the order is led repository, then use case, then local repository.
    BaseViewModel_MembersInjector.injectLedRepository(instance, ledRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectBaseLightFactoryUseCase(instance, baseLightFactoryUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalRepository(instance, localRepositoryProvider.get());
  }
}
