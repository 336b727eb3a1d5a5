package com.ralletia.android.ledlight.ui.home.room.create;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point obtained by casting generatedComponent(). Its single method injects AddRoomFragment.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface AddRoomFragment_GeneratedInjector {
   void injectAddRoomFragment();
}
