/*
 * Dagger factory whose get builds a new SelectBrandViewModel on every call, because its injected
 * constructor takes no arguments.
 */
package com.ralletia.android.ledlight.ui.home.add.select;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectBrandViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new SelectBrandViewModel();
  }
}
