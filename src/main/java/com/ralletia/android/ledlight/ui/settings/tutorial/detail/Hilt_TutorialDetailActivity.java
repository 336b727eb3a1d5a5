/*
 * Base class for the tutorial detail activity that passes a fixed layout id to BaseActivity and
 * injects the activity's fields when a Context becomes available. The registered listener calls
 * injectActivity, which casts generatedComponent() to the activity's injector interface.
 */
package com.ralletia.android.ledlight.ui.settings.tutorial.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralletia.android.ledlight.ui.base.BaseActivity;

public abstract class Hilt_TutorialDetailActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_TutorialDetailActivity() {
    // layout resource id
    super(2131558439);
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_TutorialDetailActivity.this.injectActivity();
      }
    });
  }

  @Override
  public final void injectActivity() {
    // Returns early on later calls, so fields are injected only once even if the listener fires
    // again.
    if (injected) {
      return;
    }
    injected = true;
    ((TutorialDetailActivity_GeneratedInjector) generatedComponent())
        .inject((TutorialDetailActivity) this);
  }
}
