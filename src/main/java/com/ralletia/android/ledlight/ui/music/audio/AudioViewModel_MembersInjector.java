/*
 * Members injector for AudioViewModel; injectMembers does nothing, because the view model has no
 * fields or methods to inject.
 */
package com.ralletia.android.ledlight.ui.music.audio;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AudioViewModel_MembersInjector implements MembersInjector<AudioViewModel> {
  @Override
  public void injectMembers(AudioViewModel instance) {
  }
}
