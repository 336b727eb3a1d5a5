/*
 * Entry point installed in FragmentComponent. Hilt_LoginLightFragment casts its component to this
 * interface and calls injectLoginLight to inject the fragment's members.
 */
package com.ralletia.android.ledlight.ui.home.add.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginLightFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface LoginLightFragment_GeneratedInjector {
  void injectLoginLight(LoginLightFragment loginLightFragment);
}
