package com.ralletia.android.ledlight.ui.customize;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CustomizeSceneViewModel_Factory implements Factory {

    @Override
    public final Object get() {
        // The new instance is discarded, so no caller ever receives a scene view model from here.
        new CustomizeSceneViewModel();
        // Always fails with a NullPointerException
        throw null;
    }
}
