/*
 * Factory that builds LightTutorialViewModel, which needs no dependencies.
 */
package com.ralletia.android.ledlight.ui.home.add.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LightTutorialViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Each call returns a new instance.
    return new LightTutorialViewModel();
  }
}
