/*
 * Factory whose get() creates a new TutorialViewModel on every call, because the constructor needs
 * no arguments.
 */
package com.ralletia.android.ledlight.ui.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TutorialViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new TutorialViewModel();
  }
}
