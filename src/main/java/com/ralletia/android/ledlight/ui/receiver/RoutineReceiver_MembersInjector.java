/*
 * Assigns a RoutineReceiver's repository and view model from two providers. create builds an
 * injector from those providers, and injectMembers pulls one value from each and passes it to the
 * static setters, which can also be called on their own.
 */
package com.ralletia.android.ledlight.ui.receiver;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.InjectedFieldSignature;
import com.ralletia.android.ledlight.ui.base.BaseViewModel;
import com.ralletia.android.ledlight.data.repositories.LocalRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Sets the receiver's @Inject fields: localRepository and viewModel.
 */
@QualifierMetadata
@DaggerGenerated
public final class RoutineReceiver_MembersInjector implements MembersInjector<RoutineReceiver> {
  /**
   * Each provider is queried on every injectMembers call, so whether receivers share one value
   * depends on how the binding is scoped.
   */
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<BaseViewModel> viewModelProvider;

  public RoutineReceiver_MembersInjector(Provider<LocalRepository> localRepositoryProvider, Provider<BaseViewModel> viewModelProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RoutineReceiver> create(Provider<LocalRepository> localRepositoryProvider, Provider<BaseViewModel> viewModelProvider) {
    return new RoutineReceiver_MembersInjector(localRepositoryProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(RoutineReceiver instance) {
    // The repository is set before the view model, and each get runs right before its assignment.
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * This writes the field directly, so RoutineReceiver.localRepository must be visible within this
   * package.
   */
  @InjectedFieldSignature("com.ralletia.android.ledlight.ui.receiver.RoutineReceiver.localRepository")
  public static void injectLocalRepository(RoutineReceiver instance, LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }

  @InjectedFieldSignature("com.ralletia.android.ledlight.ui.receiver.RoutineReceiver.viewModel")
  public static void injectViewModel(RoutineReceiver instance, BaseViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
