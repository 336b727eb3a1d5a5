package com.ralletia.android.ledlight.ui.scene;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The body is empty, so this class adds no injection logic for SceneViewModel.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SceneViewModel_MembersInjector implements MembersInjector<SceneViewModel> {
}
