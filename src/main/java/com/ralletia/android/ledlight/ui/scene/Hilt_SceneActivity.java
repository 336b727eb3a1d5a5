/*
 * Injects SceneActivity's dependencies through the SceneActivity_GeneratedInjector entry point
 * once the activity has a context. The constructor registers the listener, and injectActivity
 * checks the injected flag first, so repeat callbacks do nothing.
 */
package com.ralletia.android.ledlight.ui.scene;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralletia.android.ledlight.ui.base.BaseActivity;

public abstract class Hilt_SceneActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_SceneActivity() {
    super(2131558435);
    // Registered in the constructor so that injection is tied to the moment a context becomes
    // available, not to a later lifecycle call.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SceneActivity.this.injectActivity();
      }
    });
  }

  @Override
  public final void injectActivity() {
    if (!injected) {
      injected = true;
      SceneActivity_GeneratedInjector injector = ((SceneActivity_GeneratedInjector) generatedComponent());
      SceneActivity activity = ((SceneActivity) this);
      injector.inject((SceneActivity) this);
    }
  }
}
