package com.ralletia.android.ledlight.ui.music;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point whose single method injects YoutubeActivity's members.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface YoutubeActivity_GeneratedInjector {
   void injectYoutubeActivity();
}
