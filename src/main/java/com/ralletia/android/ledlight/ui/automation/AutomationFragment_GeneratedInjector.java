/*
 * Entry point for AutomationFragment; Hilt_AutomationFragment casts its fragment component to this
 * type on first attach and calls inject with itself.
 */
package com.ralletia.android.ledlight.ui.automation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AutomationFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AutomationFragment_GeneratedInjector {

    void inject(AutomationFragment automationFragment);

}
