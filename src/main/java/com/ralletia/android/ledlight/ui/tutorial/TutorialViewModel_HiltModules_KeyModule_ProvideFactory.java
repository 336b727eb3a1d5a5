/*
 * Factory whose get() returns the fully qualified class name of TutorialViewModel as a string on
 * every call. InstanceHolder creates one instance in its static initializer when the holder class
 * is first loaded.
 */
package com.ralletia.android.ledlight.ui.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.ralletia.android.ledlight.ui.tutorial.TutorialViewModel";
  }

  public static final class InstanceHolder {
    static {
      new TutorialViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
