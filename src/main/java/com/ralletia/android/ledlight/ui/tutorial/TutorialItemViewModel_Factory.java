/*
 * Factory whose get() returns a new TutorialItemViewModel on every call, because that view model's
 * constructor takes no arguments.
 */
package com.ralletia.android.ledlight.ui.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TutorialItemViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new TutorialItemViewModel();
  }
}
