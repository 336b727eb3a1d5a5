/*
 * Factory whose get returns the fully qualified class name of TutorialViewModel, the same constant
 * string each time, without creating a view model.
 */
package com.ralletia.android.ledlight.ui.settings.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.ralletia.android.ledlight.ui.settings.tutorial.TutorialViewModel";
  }

  // Holds one shared factory; the JVM builds INSTANCE only when it is first read, and class
  // initialization keeps that thread-safe without locks.
  public static final class InstanceHolder {
    static final TutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
