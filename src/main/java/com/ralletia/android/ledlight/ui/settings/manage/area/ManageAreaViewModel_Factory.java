/*
 * Supplies a new ManageAreaViewModel, built with no arguments, on every get() call through
 * Dagger's Factory interface.
 */
package com.ralletia.android.ledlight.ui.settings.manage.area;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ManageAreaViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new ManageAreaViewModel();
  }
}
