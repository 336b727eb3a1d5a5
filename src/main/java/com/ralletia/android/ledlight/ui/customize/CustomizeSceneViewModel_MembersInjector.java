package com.ralletia.android.ledlight.ui.customize;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no injected members for CustomizeSceneViewModel; the body is empty.
 */
@QualifierMetadata
@DaggerGenerated
public final class CustomizeSceneViewModel_MembersInjector implements MembersInjector<CustomizeSceneViewModel> {
}
