/*
 * Provides the key for AutomationViewModel: get() returns that class's fully qualified name as a
 * String. It returns the same constant on every call and has no dependencies to resolve.
 */
package com.ralletia.android.ledlight.ui.automation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutomationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return "com.ralletia.android.ledlight.ui.automation.AutomationViewModel";
    }

    public static final class InstanceHolder {
        static {
            new AutomationViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
