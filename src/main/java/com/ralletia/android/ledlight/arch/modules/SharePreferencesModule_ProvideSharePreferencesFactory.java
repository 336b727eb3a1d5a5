/*
 * Dagger factory for the app's SharedPreferences, obtained by passing the application Context to
 * SharePreferencesModule.provideSharePreferences. The Singleton in its scope metadata matches the
 * @Singleton on the module method, but this class stores no instance of its own.
 */
package com.ralletia.android.ledlight.arch.modules;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SharePreferencesModule_ProvideSharePreferencesFactory implements Factory<SharedPreferences> {
  private final SharePreferencesModule module;
  private final Provider<Context> contextProvider;

  public SharePreferencesModule_ProvideSharePreferencesFactory(SharePreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each direct call to get() asks the module again, and Android returns its cached
    // SharedPreferences object for the same file name.
    return provideSharePreferences(module, contextProvider.get());
  }

  public static SharePreferencesModule_ProvideSharePreferencesFactory create(SharePreferencesModule module, Provider<Context> contextProvider) {
    return new SharePreferencesModule_ProvideSharePreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharePreferences(SharePreferencesModule instance, Context context) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSharePreferences(context));
  }
}
