/*
 * Meets Dagger's MembersInjector contract for ManageLightsViewModel; injectMembers never reads its
 * argument, so even null passes without error.
 */
package com.ralletia.android.ledlight.ui.settings.manage.light;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ManageLightsViewModel_MembersInjector implements MembersInjector<ManageLightsViewModel> {
  @Override
  public void injectMembers(ManageLightsViewModel instance) {
    // no members to inject
  }
}
