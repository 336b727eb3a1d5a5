/*
 * Supplies RoutineViewModel's fully qualified class name as a String through Dagger's Factory
 * interface, and get() returns the same constant on every call.
 */
package com.ralletia.android.ledlight.ui.automation.routine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoutineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "com.ralletia.android.ledlight.ui.automation.routine.RoutineViewModel";
  }

  /**
   * Loading this holder runs its static block, which creates one factory and keeps no reference to
   * it.
   */
  public static final class InstanceHolder {
    static {
      new RoutineViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
