package com.ralletia.android.ledlight.ui.home.room;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point obtained by casting generatedComponent(). Its single method injects RoomActivity.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface RoomActivity_GeneratedInjector {
   void injectRoomActivity();
}
