/*
 * Dagger factory whose get returns a new EnterTokenCodeViewModel on every call, because its
 * injected constructor needs no arguments.
 */
package com.ralletia.android.ledlight.ui.home.add.token;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnterTokenCodeViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new EnterTokenCodeViewModel();
  }
}
