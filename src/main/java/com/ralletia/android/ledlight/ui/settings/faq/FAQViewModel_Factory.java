/*
 * Supplies FAQViewModel instances to Dagger without any dependencies.
 */
package com.ralletia.android.ledlight.ui.settings.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FAQViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Each call builds a new view model. Any reuse of an instance is left to whoever calls get.
    return new FAQViewModel();
  }
}
