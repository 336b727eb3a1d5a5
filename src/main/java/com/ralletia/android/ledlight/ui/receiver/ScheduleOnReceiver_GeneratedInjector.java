package com.ralletia.android.ledlight.ui.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the application-wide component, so the receiver is injected from singleton
 * bindings.
 */
@OriginatingElement(
    topLevelClass = ScheduleOnReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ScheduleOnReceiver_GeneratedInjector {
  /**
   * Called once per receiver instance, guarded by the injected flag.
   */
  void injectScheduleOnReceiver(ScheduleOnReceiver scheduleOnReceiver);
}
