/*
 * Members injector for AutomationViewModel whose injectMembers body is empty, so passing an
 * instance leaves it unchanged and sets no fields.
 */
package com.ralletia.android.ledlight.ui.automation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AutomationViewModel_MembersInjector implements MembersInjector<AutomationViewModel> {
    @Override
    public void injectMembers(AutomationViewModel instance) {
    }
}
