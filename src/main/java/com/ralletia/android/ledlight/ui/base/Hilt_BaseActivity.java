package com.ralletia.android.ledlight.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for BaseActivity. Injection is triggered through a listener and runs at most once per
 * instance.
 */
public abstract class Hilt_BaseActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Both constructors register the same context listener, so injection is wired whichever
   * constructor a subclass calls.
   */
  public Hilt_BaseActivity() {
    addOnContextAvailableListener(new Hilt_BaseActivity$1(this));
  }

  public Hilt_BaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    addOnContextAvailableListener(new Hilt_BaseActivity$1(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // This is double-checked locking. The volatile field lets later reads skip the lock, and the
    // inner check stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void injectActivity() {
    // injected is set before injecting, so repeat or re-entrant calls do nothing.
    if (!injected) {
      injected = true;
      BaseActivity_GeneratedInjector injector = (BaseActivity_GeneratedInjector) generatedComponent();
      // Fails fast if this is not a BaseActivity.
      BaseActivity activity = (BaseActivity) this;
      injector.injectActivity(activity);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the activity's component; others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
