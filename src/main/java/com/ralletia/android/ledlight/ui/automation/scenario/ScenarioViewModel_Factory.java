/*
 * Dagger factory that builds a ScenarioViewModel with its no-argument constructor.
 */
package com.ralletia.android.ledlight.ui.automation.scenario;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScenarioViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Nothing is cached, so each call yields a fresh instance.
    return new ScenarioViewModel();
  }
}
