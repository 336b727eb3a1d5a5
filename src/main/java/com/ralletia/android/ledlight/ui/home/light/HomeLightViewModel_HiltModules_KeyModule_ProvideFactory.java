/*
 * Dagger factory that returns HomeLightViewModel's fully qualified class name as a string key.
 */
package com.ralletia.android.ledlight.ui.home.light;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeLightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        // A literal string, so it stays unchanged if the class is moved or renamed and must then
        // be edited to match.
        return "com.ralletia.android.ledlight.ui.home.light.HomeLightViewModel";
    }

    /**
     * Initializing this holder class runs its static block, which builds one factory instance.
     */
    public static final class InstanceHolder {
        static {
            new HomeLightViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
