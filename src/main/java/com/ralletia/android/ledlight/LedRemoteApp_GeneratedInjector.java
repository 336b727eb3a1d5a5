/*
 * Entry point in the singleton component that injects a LedRemoteApp's fields; Hilt_LedRemoteApp
 * casts its component to this type in onCreate.
 */
package com.ralletia.android.ledlight;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = LedRemoteApp.class
)
@GeneratedEntryPoint
public interface LedRemoteApp_GeneratedInjector {
  void injectLedRemoteApp(LedRemoteApp ledRemoteApp);
}
