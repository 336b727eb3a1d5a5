/*
 * Supplies SearcherViewModel's fully qualified class name as a String; every get() call returns
 * that same literal.
 */
package com.ralletia.android.ledlight.ui.device;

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
public final class SearcherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.ralletia.android.ledlight.ui.device.SearcherViewModel";
  }

  // Its static initializer creates one instance of the outer factory when this holder class is
  // first initialized.
  public static final class InstanceHolder {
    static {
      new SearcherViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
