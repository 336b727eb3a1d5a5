/*
 * Gives BillingFragment its repository. injectMembers asks the stored provider for one instance
 * per call and hands it to the static setter, which can also be called on its own with a value the
 * caller already holds.
 */
package com.ralletia.android.ledlight.ui.billing;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.InjectedFieldSignature;
import com.ralletia.android.ledlight.data.repositories.LocalRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Sets BillingFragment's @Inject localRepository field.
 */
@QualifierMetadata
@DaggerGenerated
public final class BillingFragment_MembersInjector implements MembersInjector<BillingFragment> {
  /**
   * Queried again on every injectMembers call, so whether fragments share one repository depends
   * on how the provider is scoped.
   */
  private final Provider<LocalRepository> localRepositoryProvider;

  public BillingFragment_MembersInjector(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<BillingFragment> create(Provider<LocalRepository> localRepositoryProvider) {
    return new BillingFragment_MembersInjector(localRepositoryProvider);
  }

  @Override
  public void injectMembers(BillingFragment instance) {
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.ralletia.android.ledlight.ui.billing.BillingFragment.localRepository")
  public static void injectLocalRepository(BillingFragment instance, LocalRepository localRepository) {
    // Assigns the field directly, so BillingFragment.localRepository has to stay visible from this
    // package for this line to compile.
    instance.localRepository = localRepository;
  }
}
