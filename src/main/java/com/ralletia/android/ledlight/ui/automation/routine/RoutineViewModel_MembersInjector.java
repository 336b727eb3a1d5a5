/*
 * Meets Dagger's MembersInjector contract for RoutineViewModel. injectMembers has an empty body,
 * so the instance is left as it was.
 */
package com.ralletia.android.ledlight.ui.automation.routine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RoutineViewModel_MembersInjector implements MembersInjector<RoutineViewModel> {
  @Override
  public void injectMembers(RoutineViewModel instance) {
  }
}
