/*
 * Members injector for AuthViewModel whose injectMembers leaves the given instance untouched,
 * since it has nothing to set.
 */
package com.ralletia.android.ledlight.ui.auth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AuthViewModel_MembersInjector implements MembersInjector<AuthViewModel> {
  @Override
  public void injectMembers(AuthViewModel instance) {
  }
}
