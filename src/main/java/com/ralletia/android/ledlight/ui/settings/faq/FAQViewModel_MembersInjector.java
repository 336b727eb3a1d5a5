/*
 * Member injector for FAQViewModel that changes nothing on the instance.
 */
package com.ralletia.android.ledlight.ui.settings.faq;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FAQViewModel_MembersInjector implements MembersInjector<FAQViewModel> {
  @Override
  public void injectMembers(FAQViewModel instance) {
  }
}
