/*
 * Entry point for SignUpFragment; Hilt_SignUpFragment casts its fragment component to this type
 * during onAttach and calls inject once per instance.
 */
package com.ralletia.android.ledlight.ui.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SignUpFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SignUpFragment_GeneratedInjector {

    void inject(SignUpFragment signUpFragment);

}
