/*
 * Supplies SceneViewModel instances: each get call builds a new SceneViewModel with the
 * no-argument constructor and leaves its inherited BaseViewModel fields for
 * SceneViewModel_MembersInjector to set.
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
public final class SceneViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new SceneViewModel();
  }
}
