/*
 * Supplies RoutineViewModel instances through Dagger's Factory interface. Each get() call builds a
 * new view model with its no-argument constructor.
 */
package com.ralletia.android.ledlight.ui.automation.routine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoutineViewModel_Factory implements Factory<RoutineViewModel> {
  @Override
  public RoutineViewModel get() {
    return new RoutineViewModel();
  }
}
