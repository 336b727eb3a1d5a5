/*
 * Listener that Hilt_RoomActivity registers in its constructor; once the activity's context
 * becomes available it calls injectActivity on the activity it was built with.
 */
package com.ralletia.android.ledlight.ui.home.room;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RoomActivity$1 implements OnContextAvailableListener {
   public final Hilt_RoomActivity activity;

   public Hilt_RoomActivity$1(RoomActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectActivity();
   }
}
