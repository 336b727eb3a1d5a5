/*
 * Serves as the base of the app's Application class. It builds the Dagger singleton component
 * through ApplicationComponentManager when the component is first requested. It then injects the
 * LedRemoteApp instance once in onCreate, before TelinkApplication's own startup runs.
 */
package com.ralletia.android.ledlight;

import androidx.annotation.CallSuper;

import com.telink.TelinkApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LedRemoteApp extends TelinkApplication implements GeneratedComponentManagerHolder {
  public boolean injected = false;
  public final ApplicationComponentManager componentManager 
      = new ApplicationComponentManager(() -> {
        // The component is found by name: it needs every screen of the app, while LedRemoteApp and
        // the many classes that use it must compile before all of them do.
        try {
          return ((ComponentSupplier) Class.forName("com.ralletia.android.ledlight.LedRemoteApp_ComponentSupplier")
              .getConstructor(Hilt_LedRemoteApp.class).newInstance(Hilt_LedRemoteApp.this)).get();
        } catch (ReflectiveOperationException e) {
          // Any reflective failure, such as an absent supplier class or constructor, surfaces here
          // as an unchecked IllegalStateException when the component is requested.
          throw new IllegalStateException("The app's Dagger component is not built", e);
        }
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
    // The flag makes a repeated onCreate skip injection, so fields are set once. Injecting before
    // super.onCreate leaves them ready during the parent's startup.
    if (!injected) {
      injected = true;
      LedRemoteApp_GeneratedInjector injector = (LedRemoteApp_GeneratedInjector) this.generatedComponent();
      LedRemoteApp app = (LedRemoteApp) this;
      injector.injectLedRemoteApp(app);
    }
    super.onCreate();
  }
}
