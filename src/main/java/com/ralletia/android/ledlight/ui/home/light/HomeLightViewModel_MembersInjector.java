/*
 * Members injector for HomeLightViewModel; its injectMembers leaves the instance untouched.
 */
package com.ralletia.android.ledlight.ui.home.light;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomeLightViewModel_MembersInjector implements MembersInjector<HomeLightViewModel> {
    @Override
    public void injectMembers(HomeLightViewModel instance) {
    }
}
