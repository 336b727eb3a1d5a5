package com.ralletia.android.ledlight.ui.home.add.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has nothing to inject, since LoginLightViewModel declares no fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class LoginLightViewModel_MembersInjector implements MembersInjector<LoginLightViewModel> {
}
