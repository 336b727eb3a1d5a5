/*
 * Context-available listener that triggers Hilt injection on the YoutubeActivity it holds as soon
 * as that activity's context exists.
 */
package com.ralletia.android.ledlight.ui.music;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_YoutubeActivity$1 implements OnContextAvailableListener {
   public final Hilt_YoutubeActivity activity;

   public Hilt_YoutubeActivity$1(YoutubeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectActivity();
   }
}
