/*
 * Dagger members injector for SearcherViewModel; injectMembers does nothing, so no fields or
 * methods get injected.
 */
package com.ralletia.android.ledlight.ui.device;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearcherViewModel_MembersInjector implements MembersInjector<SearcherViewModel> {
  @Override
  public void injectMembers(SearcherViewModel instance) {
  }
}
