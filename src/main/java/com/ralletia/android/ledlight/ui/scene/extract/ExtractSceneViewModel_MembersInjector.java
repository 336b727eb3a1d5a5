package com.ralletia.android.ledlight.ui.scene.extract;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The body is empty, so this class adds no injection logic for ExtractSceneViewModel.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExtractSceneViewModel_MembersInjector implements MembersInjector<ExtractSceneViewModel> {
}
