/*
 * Base for ScheduleOnReceiver that, on the first onReceive only, casts the context's generated
 * component to the receiver's entry point and injects it.
 */
package com.ralletia.android.ledlight.ui.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_ScheduleOnReceiver extends HiltBroadcastReceiver {
  public volatile boolean injected = false;
  public final Object lock = new Object();

  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (lock) {
        // The flag is checked again under the lock because another thread may have injected
        // between the first check and taking the lock.
        if (!injected) {
          ((ScheduleOnReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectScheduleOnReceiver(((ScheduleOnReceiver) this));
          injected = true;
        }
      }
    }
  }
}
