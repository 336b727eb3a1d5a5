/*
 * Dagger factory whose get() returns the fully qualified class name of LightColorViewModel as a
 * string, the key value provided on behalf of LightColorViewModel_HiltModules.KeyModule.
 */
package com.ralletia.android.ledlight.ui.home.light.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LightColorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return "com.ralletia.android.ledlight.ui.home.light.detail.LightColorViewModel";
    }

    public static final class InstanceHolder {
        static {
            new LightColorViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
