/*
 * Entry point installed in the ActivityComponent; Hilt_RoomActivity casts its component to this
 * interface and calls injectRoomActivity to fill in the activity's members.
 */
package com.ralletia.android.ledlight.ui.home.room;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RoomActivity.class
)
@GeneratedEntryPoint
public interface RoomActivity_GeneratedInjector {
   void injectRoomActivity(RoomActivity roomActivity);
}
