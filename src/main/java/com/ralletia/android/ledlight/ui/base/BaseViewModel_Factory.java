package com.ralletia.android.ledlight.ui.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for BaseViewModel, whose constructor takes no arguments.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class BaseViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new BaseViewModel();
  }
}
