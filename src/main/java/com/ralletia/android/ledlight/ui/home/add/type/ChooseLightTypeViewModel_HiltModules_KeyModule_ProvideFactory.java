/*
 * Supplies the key for ChooseLightTypeViewModel, which get returns as that class's fully qualified
 * name.
 */
package com.ralletia.android.ledlight.ui.home.add.type;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseLightTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.ralletia.android.ledlight.ui.home.add.type.ChooseLightTypeViewModel";
  }

  /**
   * The static block builds one factory and keeps no reference to it.
   */
  public static final class InstanceHolder {
    static {
      new ChooseLightTypeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
