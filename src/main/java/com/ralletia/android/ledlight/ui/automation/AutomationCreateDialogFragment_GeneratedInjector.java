/*
 * Entry point for AutomationCreateDialogFragment; Hilt_AutomationCreateDialogFragment casts
 * generatedComponent() to this interface in injectBottomSheetDialog and passes itself to inject,
 * guarded so this happens once.
 */
package com.ralletia.android.ledlight.ui.automation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AutomationCreateDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AutomationCreateDialogFragment_GeneratedInjector {

    void inject(AutomationCreateDialogFragment automationCreateDialogFragment);

}
