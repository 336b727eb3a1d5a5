/*
 * Members injector for VerifyCodeViewModel whose injectMembers does nothing with the given
 * instance.
 */
package com.ralletia.android.ledlight.ui.home.add.verify;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VerifyCodeViewModel_MembersInjector implements MembersInjector<VerifyCodeViewModel> {
    @Override
    public void injectMembers(VerifyCodeViewModel instance) {
    }
}
