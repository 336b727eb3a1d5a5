/*
 * Member injector for SelectBrandViewModel whose injectMembers does nothing, because the class
 * declares no injected fields or methods.
 */
package com.ralletia.android.ledlight.ui.home.add.select;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SelectBrandViewModel_MembersInjector implements MembersInjector<SelectBrandViewModel> {
  @Override
  public void injectMembers(SelectBrandViewModel instance) {
  }
}
