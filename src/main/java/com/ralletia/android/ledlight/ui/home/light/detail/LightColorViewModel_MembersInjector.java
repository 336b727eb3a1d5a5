package com.ralletia.android.ledlight.ui.home.light.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LightColorViewModel_MembersInjector implements MembersInjector<LightColorViewModel> {}
