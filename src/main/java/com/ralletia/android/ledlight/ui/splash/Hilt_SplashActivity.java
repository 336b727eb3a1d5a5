/*
 * Base class for the splash activity that passes a fixed layout id to BaseActivity and registers a
 * listener that injects the activity once a Context is available. injectActivity uses the injected
 * flag to keep the component from injecting twice.
 */
package com.ralletia.android.ledlight.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralletia.android.ledlight.ui.base.BaseActivity;

public abstract class Hilt_SplashActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_SplashActivity() {
    // layout resource id
    super(2131558437);
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SplashActivity.this.injectActivity();
      }
    });
  }

  @Override
  public final void injectActivity() {
    if (injected) {
      return;
    }
    injected = true;
    ((SplashActivity_GeneratedInjector) generatedComponent())
        .inject((SplashActivity) this);
  }
}
