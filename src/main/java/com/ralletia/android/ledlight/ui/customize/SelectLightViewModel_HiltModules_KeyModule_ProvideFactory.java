/*
 * Factory that supplies the fully qualified class name of SelectLightViewModel as a String; get()
 * needs no inputs and returns the same constant each time.
 */
package com.ralletia.android.ledlight.ui.customize;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelectLightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.ralletia.android.ledlight.ui.customize.SelectLightViewModel";
  }

  // Initializing this nested class runs its static block, which constructs one factory.
  public static final class InstanceHolder {
    static {
      new SelectLightViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
