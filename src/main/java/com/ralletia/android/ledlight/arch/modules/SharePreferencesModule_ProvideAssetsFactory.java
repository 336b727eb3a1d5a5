/*
 * Dagger factory for the AssetManager: each get() fetches the application Context and passes it to
 * SharePreferencesModule.provideAssets. The scope metadata is empty, so the binding is unscoped
 * and the module method runs on every request.
 */
package com.ralletia.android.ledlight.arch.modules;

import android.content.Context;
import android.content.res.AssetManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SharePreferencesModule_ProvideAssetsFactory implements Factory<AssetManager> {
  private final SharePreferencesModule module;
  private final Provider<Context> contextProvider;

  public SharePreferencesModule_ProvideAssetsFactory(SharePreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    return provideAssets(module, contextProvider.get());
  }

  public static SharePreferencesModule_ProvideAssetsFactory create(SharePreferencesModule module, Provider<Context> contextProvider) {
    return new SharePreferencesModule_ProvideAssetsFactory(module, contextProvider);
  }

  public static AssetManager provideAssets(SharePreferencesModule instance, Context context) {
    // Throws a NullPointerException if the module returns null, so an injected AssetManager is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAssets(context));
  }
}
