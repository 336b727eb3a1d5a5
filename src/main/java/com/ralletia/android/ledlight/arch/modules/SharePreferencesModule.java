/*
 * Both bindings are taken from the application Context that Hilt injects. Preferences are scoped
 * as a singleton, while assets are looked up again on every request.
 */
package com.ralletia.android.ledlight.arch.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * Hilt module for the app's shared preferences and its assets.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public final class SharePreferencesModule {

  @Provides
  @Singleton
  public SharedPreferences provideSharePreferences(@ApplicationContext Context context) {
    return context.getSharedPreferences("com.ralletia.android.ledlight_preferences", Context.MODE_PRIVATE);
  }

  @Provides
  public AssetManager provideAssets(@ApplicationContext Context context) {
    return context.getAssets();
  }
}
