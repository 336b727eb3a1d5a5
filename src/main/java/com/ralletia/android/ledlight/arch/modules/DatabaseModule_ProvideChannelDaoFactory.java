/*
 * Dagger factory for AbsDao that asks its provider for an AppDatabase and passes it to
 * DatabaseModule.provideChannelDao. The empty scope metadata marks the binding as unscoped, so
 * every get() runs the module method again with whatever database the provider returns.
 */
package com.ralletia.android.ledlight.arch.modules;

import com.ralletia.android.ledlight.data.database.AbsDao;
import com.ralletia.android.ledlight.data.database.AppDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideChannelDaoFactory implements Factory<AbsDao> {
  private final DatabaseModule module;
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideChannelDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AbsDao get() {
    return provideChannelDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideChannelDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideChannelDaoFactory(module, databaseProvider);
  }

  public static AbsDao provideChannelDao(DatabaseModule instance, AppDatabase database) {
    // A null DAO from the module fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelDao(database));
  }
}
