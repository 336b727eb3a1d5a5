/*
 * Members injector for ScenarioViewModel whose injectMembers leaves the instance unchanged, so
 * nothing is set after construction.
 */
package com.ralletia.android.ledlight.ui.automation.scenario;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScenarioViewModel_MembersInjector implements MembersInjector<ScenarioViewModel> {

  @Override
  public void injectMembers(ScenarioViewModel instance) {
  }
}
