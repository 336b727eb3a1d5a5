package com.ralletia.android.ledlight.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Objects;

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
   * Both constructors hand x the same listener, so injection is wired whichever constructor a
   * subclass calls.
   */
  public Hilt_BaseActivity() {
    x(new Hilt_BaseActivity$1(this));
  }

  public Hilt_BaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    x(new Hilt_BaseActivity$1(this));
  }

  @Override
  public final Object o() {
    // This is double-checked locking. The volatile field lets later reads skip the lock, and the
    // inner check stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.o();
  }

  public void injectActivity() {
    // injected is set before injecting, so repeat or re-entrant calls do nothing.
    if (!injected) {
      injected = true;
      BaseActivity_GeneratedInjector injector = (BaseActivity_GeneratedInjector) o();
      // Fails fast if this is not a BaseActivity.
      BaseActivity activity = (BaseActivity) this;
      injector.injectActivity();
    }
  }

  @Override
  public final ViewModelProvider.Factory p() {
    ViewModelProvider.Factory defaultFactory = super.p();
    DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory = ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.a(DefaultViewModelFactories.ActivityEntryPoint.class, this)).a();
    internalFactoryFactory.getClass();
    if (getIntent() != null) {
      getIntent().getExtras();
    }
    // requireNonNull throws NullPointerException if super.p() returned null.
    return new HiltViewModelFactory(internalFactoryFactory.a, Objects.requireNonNull(defaultFactory), internalFactoryFactory.b);
  }
}
