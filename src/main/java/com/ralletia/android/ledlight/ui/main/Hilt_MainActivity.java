/*
 * Injects MainActivity's members through Hilt as soon as the activity's context becomes available.
 * Injection is driven by the listener registered in the constructor and guarded so it runs once.
 */
package com.ralletia.android.ledlight.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralletia.android.ledlight.ui.base.BaseActivity;

public abstract class Hilt_MainActivity extends BaseActivity {
  public boolean injected = false;


  public Hilt_MainActivity() {
    super(2131558433);
    // Registered in the constructor so the listener is already in place when the context arrives.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final void injectActivity() {
    // Later calls return here, so members are injected at most once per instance.
    if (injected) {
      return;
    }
    injected = true;
    ((MainActivity_GeneratedInjector) generatedComponent()).inject((MainActivity) this);
  }
}
