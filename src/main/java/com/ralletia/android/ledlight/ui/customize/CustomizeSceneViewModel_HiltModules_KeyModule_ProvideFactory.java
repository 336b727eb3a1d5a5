/*
 * get returns CustomizeSceneViewModel's fully qualified class name as a string. InstanceHolder
 * constructs one instance in its static initializer, which runs when that nested class is first
 * initialized.
 */
package com.ralletia.android.ledlight.ui.customize;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomizeSceneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static final class InstanceHolder {
        static {
            new CustomizeSceneViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }

    @Override
    public final Object get() {
        return "com.ralletia.android.ledlight.ui.customize.CustomizeSceneViewModel";
    }
}
