/*
 * Base for RoomActivity that injects its members once: the constructor registers a
 * context-available listener, and injectActivity casts the inherited component to
 * RoomActivity_GeneratedInjector and injects.
 */
package com.ralletia.android.ledlight.ui.home.room;

import com.ralletia.android.ledlight.ui.base.BaseActivity;

public abstract class Hilt_RoomActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_RoomActivity() {
      super(2131558434);
      this.addOnContextAvailableListener(new Hilt_RoomActivity$1((RoomActivity)this));
   }

   @Override
   public final void injectActivity() {
      // The flag is set before injecting, so any later call to injectActivity does nothing.
      if (!this.injected) {
         this.injected = true;
         RoomActivity_GeneratedInjector injector = (RoomActivity_GeneratedInjector)this.generatedComponent();
         RoomActivity activity = (RoomActivity)this;
         injector.injectRoomActivity((RoomActivity) this);
      }

   }
}
