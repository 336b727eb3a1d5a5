/*
 * Fills a ScheduleOnReceiver's localRepository and viewModel fields. injectMembers takes one value
 * from each stored provider and hands it to a static setter, and create is a factory that wraps
 * the constructor.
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
public final class ScheduleOnReceiver_MembersInjector implements MembersInjector<ScheduleOnReceiver> {
  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * Providers are stored rather than values, so each injection asks for new results, and any
   * sharing depends on the scope of the binding.
   */
  private final Provider<BaseViewModel> viewModelProvider;

  public ScheduleOnReceiver_MembersInjector(Provider<LocalRepository> localRepositoryProvider, Provider<BaseViewModel> viewModelProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ScheduleOnReceiver> create(Provider<LocalRepository> localRepositoryProvider, Provider<BaseViewModel> viewModelProvider) {
    return new ScheduleOnReceiver_MembersInjector(localRepositoryProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ScheduleOnReceiver instance) {
    // The repository is fetched and set first, then the view model; each value is fetched just
    // before its assignment.
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.ralletia.android.ledlight.ui.receiver.ScheduleOnReceiver.localRepository")
  public static void injectLocalRepository(ScheduleOnReceiver instance, LocalRepository localRepository) {
    instance.localRepository = localRepository;
  }

  /**
   * This is a plain field assignment from another class, so ScheduleOnReceiver.viewModel cannot be
   * private, and a null argument is stored as is.
   */
  @InjectedFieldSignature("com.ralletia.android.ledlight.ui.receiver.ScheduleOnReceiver.viewModel")
  public static void injectViewModel(ScheduleOnReceiver instance, BaseViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
