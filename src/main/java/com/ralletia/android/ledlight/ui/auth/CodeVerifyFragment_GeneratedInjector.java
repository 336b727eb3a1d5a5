package com.ralletia.android.ledlight.ui.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects {@link CodeVerifyFragment}.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = CodeVerifyFragment.class
)
@GeneratedEntryPoint
public interface CodeVerifyFragment_GeneratedInjector {

    /**
     * Called once when the fragment is first attached.
     */
    void inject(CodeVerifyFragment codeVerifyFragment);
}
