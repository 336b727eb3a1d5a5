package com.ralletia.android.ledlight.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Calls injectActivity() from onContextAvailable(). The injected flag keeps a second call harmless.
 */
class Hilt_BaseActivity$1 implements OnContextAvailableListener {
  public final Hilt_BaseActivity activity;

  public Hilt_BaseActivity$1(Hilt_BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.injectActivity();
  }
}
