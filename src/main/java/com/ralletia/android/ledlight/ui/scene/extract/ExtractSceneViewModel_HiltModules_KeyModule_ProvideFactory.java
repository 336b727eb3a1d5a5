/*
 * Provides ExtractSceneViewModel's key as a string: each get call returns the fully qualified
 * class name, matching ExtractSceneViewModel.class.getName(). Moving the class to another package
 * or renaming it requires this literal to change with it.
 */
package com.ralletia.android.ledlight.ui.scene.extract;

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
public final class ExtractSceneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.ralletia.android.ledlight.ui.scene.extract.ExtractSceneViewModel";
  }

  public static final class InstanceHolder {
    static {
      new ExtractSceneViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
