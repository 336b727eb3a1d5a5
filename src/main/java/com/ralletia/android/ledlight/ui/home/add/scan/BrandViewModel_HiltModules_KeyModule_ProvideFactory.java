/*
 * Factory whose get returns BrandViewModel's fully qualified class name as the same constant
 * string on every call.
 */
package com.ralletia.android.ledlight.ui.home.add.scan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrandViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return "com.ralletia.android.ledlight.ui.home.add.scan.BrandViewModel";
  }

  /**
   * Loading this holder class builds one factory instance in its static initializer, and that
   * instance is not kept.
   */
  public static final class InstanceHolder {
    static {
      new BrandViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
