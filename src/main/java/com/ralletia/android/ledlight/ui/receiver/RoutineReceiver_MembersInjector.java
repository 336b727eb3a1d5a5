package com.ralletia.android.ledlight.ui.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The receiver has nothing to inject into its fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class RoutineReceiver_MembersInjector implements MembersInjector<RoutineReceiver> {
  public RoutineReceiver_MembersInjector() {
  }

  /**
   * Intentionally empty; calling it leaves the instance unchanged.
   */
  @Override
  public void injectMembers(RoutineReceiver instance) {
  }
}
