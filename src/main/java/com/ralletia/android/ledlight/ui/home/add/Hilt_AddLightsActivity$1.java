/*
 * Context-available listener that forwards the callback to the activity's injectActivity, so
 * injection happens once the activity has a context.
 */
package com.ralletia.android.ledlight.ui.home.add;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AddLightsActivity$1 implements OnContextAvailableListener {
  public Hilt_AddLightsActivity$1(AddLightsActivity activity) {
    this.activity = activity;
  }

  public final Hilt_AddLightsActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    // The Context argument is ignored; the activity is injected through its own component.
    activity.injectActivity();
  }
}
