/*
 * Meets Dagger's MembersInjector contract for ManageAreaViewModel; injectMembers never reads its
 * argument, so even null passes without error.
 */
package com.ralletia.android.ledlight.ui.settings.manage.area;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ManageAreaViewModel_MembersInjector implements MembersInjector<ManageAreaViewModel> {
  @Override
  public void injectMembers(ManageAreaViewModel instance) {
    // no members to inject
  }
}
