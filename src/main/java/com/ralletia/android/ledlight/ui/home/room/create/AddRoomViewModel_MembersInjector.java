/*
 * Sets the three dependencies AddRoomViewModel inherits from BaseViewModel. The providers are
 * fixed at construction, and every injectMembers call takes one value from each and passes it to
 * the matching static setter on BaseViewModel_MembersInjector.
 */
package com.ralletia.android.ledlight.ui.home.room.create;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.ralletia.android.ledlight.ui.base.BaseViewModel_MembersInjector;
import com.ralletia.android.ledlight.data.repositories.usecase.BaseLightFactoryUseCase;
import com.ralletia.android.ledlight.data.repositories.LocalRepository;
import com.ralletia.android.ledlight.data.repositories.LedRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * AddRoomViewModel declares no fields of its own; the ones it inherits from BaseViewModel are set here.
 */
@QualifierMetadata
@DaggerGenerated
public final class AddRoomViewModel_MembersInjector implements MembersInjector<AddRoomViewModel> {
  /**
   * Held for the lifetime of this injector; queried once per injectMembers call.
   */
  private final Provider<LedRepository> ledRepositoryProvider;

  private final Provider<BaseLightFactoryUseCase> baseLightFactoryUseCaseProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public AddRoomViewModel_MembersInjector(Provider<LedRepository> ledRepositoryProvider, Provider<BaseLightFactoryUseCase> baseLightFactoryUseCaseProvider, Provider<LocalRepository> localRepositoryProvider) {
    this.ledRepositoryProvider = ledRepositoryProvider;
    this.baseLightFactoryUseCaseProvider = baseLightFactoryUseCaseProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<AddRoomViewModel> create(Provider<LedRepository> ledRepositoryProvider, Provider<BaseLightFactoryUseCase> baseLightFactoryUseCaseProvider, Provider<LocalRepository> localRepositoryProvider) {
    // Static shortcut that only forwards the three providers to the constructor.
    return new AddRoomViewModel_MembersInjector(ledRepositoryProvider, baseLightFactoryUseCaseProvider, localRepositoryProvider);
  }

  @Override
  public void injectMembers(AddRoomViewModel instance) {
    // Values are fetched in this order, one get() per provider; whether two view models receive
    // the same objects depends on the providers supplied, not on this class.
    BaseViewModel_MembersInjector.injectLedRepository(instance, ledRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectBaseLightFactoryUseCase(instance, baseLightFactoryUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalRepository(instance, localRepositoryProvider.get());
  }
}
