/*
 * Fills SplashActivity.localRepository with a LocalRepository. injectMembers pulls one instance
 * from the held Provider on each call and assigns it through the static injectLocalRepository,
 * which can also be called directly with an instance the caller already has.
 */
package com.ralletia.android.ledlight.ui.splash;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.InjectedFieldSignature;
import com.ralletia.android.ledlight.data.repositories.LocalRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<LocalRepository> localRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<LocalRepository> localRepositoryProvider) {
    return new SplashActivity_MembersInjector(localRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Calls get() once for each injection, so the binding behind the provider decides whether
    // instances are shared.
    injectLocalRepository(instance, localRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.ralletia.android.ledlight.ui.splash.SplashActivity.localRepository")
  public static void injectLocalRepository(SplashActivity instance, LocalRepository localRepository) {
    // Plain field assignment, so localRepository in SplashActivity cannot be private.
    instance.localRepository = localRepository;
  }
}
