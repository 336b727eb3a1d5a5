/*
 * Entry-point interface installed in the activity component; Hilt_YoutubeActivity casts its
 * generated component to it to inject YoutubeActivity's members.
 */
package com.ralletia.android.ledlight.ui.music;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = YoutubeActivity.class
)
@GeneratedEntryPoint
public interface YoutubeActivity_GeneratedInjector {
   void injectYoutubeActivity(YoutubeActivity youtubeActivity);
}
