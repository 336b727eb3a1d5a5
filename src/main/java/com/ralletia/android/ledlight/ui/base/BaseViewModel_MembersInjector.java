/*
 * Writes BaseViewModel's three repository fields, either through injectMembers() on an existing
 * instance or through the static setters that BaseViewModel_Factory.get() calls right after
 * construction. Both paths pull one value per provider in the same order: LED repository, light
 * factory use case, local repository.
 */
package com.ralletia.android.ledlight.ui.base;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.InjectedFieldSignature;
import com.ralletia.android.ledlight.data.repositories.usecase.BaseLightFactoryUseCase;
import com.ralletia.android.ledlight.data.repositories.LocalRepository;
import com.ralletia.android.ledlight.data.repositories.LedRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Sets the three repositories that BaseViewModel declares as @Inject fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<LedRepository> ledRepositoryProvider;

  private final Provider<BaseLightFactoryUseCase> baseLightFactoryUseCaseProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseViewModel_MembersInjector(Provider<LedRepository> ledRepositoryProvider, Provider<BaseLightFactoryUseCase> baseLightFactoryUseCaseProvider, Provider<LocalRepository> localRepositoryProvider) {
    this.ledRepositoryProvider = ledRepositoryProvider;
    this.baseLightFactoryUseCaseProvider = baseLightFactoryUseCaseProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  /**
   * Static creator equal to the constructor; it keeps the three providers as given and calls none
   * of them until injectMembers() runs.
   */
  public static MembersInjector<BaseViewModel> create(Provider<LedRepository> ledRepositoryProvider, Provider<BaseLightFactoryUseCase> baseLightFactoryUseCaseProvider, Provider<LocalRepository> localRepositoryProvider) {
    return new BaseViewModel_MembersInjector(ledRepositoryProvider, baseLightFactoryUseCaseProvider, localRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Each provider.get() runs at injection time, not at creation time, so if one throws, the
    // fields after it are left unset.
    injectLedRepository(instance, ledRepositoryProvider.get());
    injectBaseLightFactoryUseCase(instance, baseLightFactoryUseCaseProvider.get());
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument leaves the field null; the
   * annotation records which field this setter targets.
   */
  @InjectedFieldSignature("com.ralletia.android.ledlight.ui.base.BaseViewModel.ledRepository")
  public static void injectLedRepository(BaseViewModel instance, LedRepository ledRepository) {
    instance.ledRepository = ledRepository;
  }

  @InjectedFieldSignature("com.ralletia.android.ledlight.ui.base.BaseViewModel.baseLightFactoryUseCase")
  public static void injectBaseLightFactoryUseCase(BaseViewModel instance, BaseLightFactoryUseCase baseLightFactoryUseCase) {
    instance.baseLightFactoryUseCase = baseLightFactoryUseCase;
  }

  @InjectedFieldSignature("com.ralletia.android.ledlight.ui.base.BaseViewModel.localRepository")
  public static void injectLocalRepository(BaseViewModel instance, LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }
}
