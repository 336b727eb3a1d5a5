/*
 * Provides SceneViewModel's key as a plain string: each get call returns the fully qualified class
 * name, the same text SceneViewModel.class.getName() gives. Renaming or moving the class therefore
 * means changing this literal along with it.
 */
package com.ralletia.android.ledlight.ui.scene;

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
public final class SceneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.ralletia.android.ledlight.ui.scene.SceneViewModel";
  }

  public static final class InstanceHolder {
    static {
      new SceneViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
