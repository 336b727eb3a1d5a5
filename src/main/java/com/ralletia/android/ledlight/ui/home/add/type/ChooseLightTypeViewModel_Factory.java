/*
 * Factory that builds ChooseLightTypeViewModel, which needs no dependencies.
 */
package com.ralletia.android.ledlight.ui.home.add.type;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseLightTypeViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Each call returns a new instance.
    return new ChooseLightTypeViewModel();
  }
}
