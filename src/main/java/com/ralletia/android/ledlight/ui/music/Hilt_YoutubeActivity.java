/*
 * Base for YoutubeActivity that registers a context-available listener in its constructor, so
 * injection runs once the context exists. The flag in injectActivity keeps repeat callbacks from
 * injecting twice.
 */
package com.ralletia.android.ledlight.ui.music;

import com.ralletia.android.ledlight.ui.base.BaseActivity;

public abstract class Hilt_YoutubeActivity extends BaseActivity {
   public boolean injected23;

   public Hilt_YoutubeActivity() {
      super(2131558440);
      this.injected23 = false;
      this.addOnContextAvailableListener(new Hilt_YoutubeActivity$1((YoutubeActivity)this));
   }

   @Override
   public final void injectActivity() {
      if (!this.injected23) {
         this.injected23 = true;
         YoutubeActivity_GeneratedInjector injector = (YoutubeActivity_GeneratedInjector)this.generatedComponent();
         YoutubeActivity activity = (YoutubeActivity)this;
         injector.injectYoutubeActivity((YoutubeActivity) this);
      }

   }
}
