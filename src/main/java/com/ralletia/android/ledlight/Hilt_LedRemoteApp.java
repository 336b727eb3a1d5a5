package com.ralletia.android.ledlight;

import androidx.annotation.CallSuper;

import com.ralletia.android.ledlight.arch.modules.DatabaseModule;
import com.ralletia.android.ledlight.arch.modules.RestModule;
import com.ralletia.android.ledlight.arch.modules.SharePreferencesModule;
import com.telink.TelinkApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Must be extended by LedRemoteApp. onCreate casts this object to LedRemoteApp and throws
 * ClassCastException for any other subclass.
 */
public abstract class Hilt_LedRemoteApp extends TelinkApplication implements GeneratedComponentManagerHolder {
  public boolean injected = false;
  public final ApplicationComponentManager componentManager 
      = new ApplicationComponentManager(() -> {
        DaggerLedRemoteApp_HiltComponents_SingletonC.Builder builder = new DaggerLedRemoteApp_HiltComponents_SingletonC.Builder();
        builder.applicationContextModule = new ApplicationContextModule(Hilt_LedRemoteApp.this);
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
        return new DaggerLedRemoteApp_HiltComponents_SingletonC.SingletonCImpl(builder.applicationContextModule,
            builder.databaseModule, builder.restModule, builder.sharePreferencesModule);
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The flag limits injection to one run. Injection happens before super.onCreate, so the
    // superclass starts on an already injected object.
    if (!injected) {
      injected = true;
      LedRemoteApp_GeneratedInjector injector = (LedRemoteApp_GeneratedInjector) this.generatedComponent();
      LedRemoteApp app = (LedRemoteApp) this;
      injector.injectLedRemoteApp(app);
    }
    super.onCreate();
  }
}
