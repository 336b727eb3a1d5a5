/*
 * Member injector for BrandViewModel whose injectMembers leaves the instance untouched, because
 * the class declares no injected fields or methods.
 */
package com.ralletia.android.ledlight.ui.home.add.scan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BrandViewModel_MembersInjector implements MembersInjector<BrandViewModel> {
  @Override
  public void injectMembers(BrandViewModel instance) {
  }
}
