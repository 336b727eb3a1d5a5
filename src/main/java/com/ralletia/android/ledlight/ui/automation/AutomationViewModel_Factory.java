/*
 * Supplies AutomationViewModel instances to Dagger; each get() call builds a new one with the
 * no-argument constructor, because the factory holds no providers to pass in.
 */
package com.ralletia.android.ledlight.ui.automation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutomationViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        return new AutomationViewModel();
    }
}
