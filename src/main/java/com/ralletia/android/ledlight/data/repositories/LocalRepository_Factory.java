/*
 * Dagger factory for LocalRepository, which needs a SharedPreferences and an AbsDao; create stores
 * both providers, and get resolves them on each call before handing them to newInstance.
 */
package com.ralletia.android.ledlight.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.ralletia.android.ledlight.data.database.AbsDao;
import android.content.SharedPreferences;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalRepository_Factory implements Factory<LocalRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AbsDao> absDaoProvider;

  public LocalRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<AbsDao> absDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.absDaoProvider = absDaoProvider;
  }

  @Override
  public LocalRepository get() {
    // Java evaluates arguments left to right, so SharedPreferences is obtained before AbsDao,
    // matching the LocalRepository constructor's parameter order.
    return newInstance(sharedPreferencesProvider.get(), absDaoProvider.get());
  }

  public static LocalRepository_Factory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<AbsDao> absDaoProvider) {
    return new LocalRepository_Factory(sharedPreferencesProvider, absDaoProvider);
  }

  /**
   * Direct construction path that skips the providers, usable when both dependencies are already
   * at hand.
   */
  public static LocalRepository newInstance(SharedPreferences sharedPreferences, AbsDao absDao) {
    return new LocalRepository(sharedPreferences, absDao);
  }
}
