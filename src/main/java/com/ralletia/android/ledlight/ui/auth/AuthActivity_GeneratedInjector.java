package com.ralletia.android.ledlight.ui.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects {@link AuthActivity}.
 */
@InstallIn({ActivityComponent.class})
@OriginatingElement(
        topLevelClass = AuthActivity.class
)
@GeneratedEntryPoint
public interface AuthActivity_GeneratedInjector {

    /**
     * Called once from {@link Hilt_AuthActivity#G()}.
     */
    void inject(AuthActivity authActivity);
}
