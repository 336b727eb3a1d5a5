/*
 * Base for AuthActivity that passes activity_auth to BaseActivity as its layout. It injects the
 * activity's dependencies once a context is available.
 */
package com.ralletia.android.ledlight.ui.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralletia.android.ledlight.ui.base.BaseActivity;

public abstract class Hilt_AuthActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_AuthActivity() {
    super(com.ralletia.android.ledlight.R.layout.activity_auth);
    // The listener is registered in the constructor, so injection starts from the
    // context-available callback and needs no call from a subclass.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final void injectActivity() {
    // The flag keeps injection to a single run even if injectActivity is called again.
    if (!injected) {
      injected = true;
      ((AuthActivity_GeneratedInjector) generatedComponent()).inject((AuthActivity) this);
    }
  }
}
