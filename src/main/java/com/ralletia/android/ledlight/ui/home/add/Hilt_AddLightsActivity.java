/*
 * Base for AddLightsActivity that sets its layout and registers a context-available listener in
 * the constructor. That listener triggers injectActivity, which injects the activity through its
 * Hilt component once per instance.
 */
package com.ralletia.android.ledlight.ui.home.add;

import com.ralletia.android.ledlight.R;
import com.ralletia.android.ledlight.ui.base.BaseActivity;

public abstract class Hilt_AddLightsActivity extends BaseActivity {
  public boolean injected9 = false;

  public Hilt_AddLightsActivity() {
    super(R.layout.activity_add_lights);
    // inject once a context is available
    addOnContextAvailableListener(new Hilt_AddLightsActivity$1((AddLightsActivity) this));
  }

  @Override
  public final void injectActivity() {
    // Only the first call injects; the flag is set before the injector runs.
    if (!injected9) {
      injected9 = true;
      AddLightsActivity_GeneratedInjector injector = (AddLightsActivity_GeneratedInjector) this.generatedComponent();
      AddLightsActivity activity = (AddLightsActivity) this;
      injector.injectAddLightsActivity(activity);
    }
  }
}
