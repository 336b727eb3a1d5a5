/*
 * Factory whose get returns SelectBrandViewModel's fully qualified class name, the same constant
 * string on every call.
 */
package com.ralletia.android.ledlight.ui.home.add.select;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectBrandViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.ralletia.android.ledlight.ui.home.add.select.SelectBrandViewModel";
  }

  /**
   * Loading this holder runs a static initializer that builds one factory instance and keeps no
   * reference to it.
   */
  public static final class InstanceHolder {
    static {
      new SelectBrandViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
