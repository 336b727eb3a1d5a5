/*
 * Members injector for VideoPlayerViewModel; injectMembers has an empty body, so calling it leaves
 * the instance unchanged.
 */
package com.ralletia.android.ledlight.ui.music;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VideoPlayerViewModel_MembersInjector implements MembersInjector<VideoPlayerViewModel> {
   @Override
   public void injectMembers(VideoPlayerViewModel instance) {
   }
}
