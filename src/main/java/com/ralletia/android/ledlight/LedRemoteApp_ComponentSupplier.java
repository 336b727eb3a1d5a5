/*
 * Creates the app's singleton component each time get() is called. A new builder gets an
 * application-context module that wraps the stored app. Each of the other three modules is filled
 * with a new default instance. All four modules are then passed to the component implementation's
 * constructor.
 */
package com.ralletia.android.ledlight;

import com.ralletia.android.ledlight.arch.modules.DatabaseModule;
import com.ralletia.android.ledlight.arch.modules.RestModule;
import com.ralletia.android.ledlight.arch.modules.SharePreferencesModule;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the app's singleton component for Hilt_LedRemoteApp, which finds this class by name.
 */
public final class LedRemoteApp_ComponentSupplier implements ComponentSupplier {
  /**
   * The application that each get() call wraps in the context module.
   */
  private final Hilt_LedRemoteApp app;

  public LedRemoteApp_ComponentSupplier(Hilt_LedRemoteApp app) {
    this.app = app;
  }

  @Override
  public Object get() {
    DaggerLedRemoteApp_HiltComponents_SingletonC.Builder builder = new DaggerLedRemoteApp_HiltComponents_SingletonC.Builder();
    // Only this module takes the app as an argument; the other three are built with no arguments.
    builder.applicationContextModule = new ApplicationContextModule(app);
    // Fall back to default module instances when none were supplied
    if (builder.databaseModule == null) {
      builder.databaseModule = new DatabaseModule();
    }
    if (builder.restModule == null) {
      builder.restModule = new RestModule();
    }
    if (builder.sharePreferencesModule == null) {
      builder.sharePreferencesModule = new SharePreferencesModule();
    }
    // Each call builds a new component, so calling get() twice yields two separate object graphs.
    return new DaggerLedRemoteApp_HiltComponents_SingletonC.SingletonCImpl(builder.applicationContextModule,
        builder.databaseModule, builder.restModule, builder.sharePreferencesModule);
  }
}
