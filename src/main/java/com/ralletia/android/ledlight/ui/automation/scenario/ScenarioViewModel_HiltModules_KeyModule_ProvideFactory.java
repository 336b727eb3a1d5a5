/*
 * Factory that supplies ScenarioViewModel's fully qualified class name as a plain string.
 */
package com.ralletia.android.ledlight.ui.automation.scenario;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScenarioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The same literal is returned on every call: ScenarioViewModel's package name followed by its
    // class name.
    return "com.ralletia.android.ledlight.ui.automation.scenario.ScenarioViewModel";
  }

  public static final class InstanceHolder {
    static {
      new ScenarioViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
