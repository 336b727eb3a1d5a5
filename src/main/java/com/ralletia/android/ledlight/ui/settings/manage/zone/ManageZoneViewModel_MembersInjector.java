/*
 * Meets Dagger's MembersInjector contract for ManageZoneViewModel; injectMembers never reads its
 * argument, so even null passes without error.
 */
package com.ralletia.android.ledlight.ui.settings.manage.zone;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ManageZoneViewModel_MembersInjector implements MembersInjector<ManageZoneViewModel> {
  @Override
  public void injectMembers(ManageZoneViewModel instance) {
    // no members to inject
  }
}
