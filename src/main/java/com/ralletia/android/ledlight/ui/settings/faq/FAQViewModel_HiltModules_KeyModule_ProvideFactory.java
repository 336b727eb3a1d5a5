/*
 * Provides a string key for FAQViewModel.
 */
package com.ralletia.android.ledlight.ui.settings.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FAQViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The returned key is exactly FAQViewModel's fully qualified class name, so it must change if
    // that class is renamed or moved.
    return "com.ralletia.android.ledlight.ui.settings.faq.FAQViewModel";
  }

  public static final class InstanceHolder {
    static {
      new FAQViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
