/*
 * Base class for the tutorial activity that passes a fixed layout id to BaseActivity and, through
 * a context-available listener, injects its fields. The injected flag makes injectActivity return
 * early after the first call.
 */
package com.ralletia.android.ledlight.ui.tutorial;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralletia.android.ledlight.ui.base.BaseActivity;

public abstract class Hilt_TutorialActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_TutorialActivity() {
    // layout resource id
    super(2131558438);
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_TutorialActivity.this.injectActivity();
      }
    });
  }

  @Override
  public final void injectActivity() {
    if (injected) {
      return;
    }
    injected = true;
    ((TutorialActivity_GeneratedInjector) generatedComponent())
        .inject((TutorialActivity) this);
  }
}
