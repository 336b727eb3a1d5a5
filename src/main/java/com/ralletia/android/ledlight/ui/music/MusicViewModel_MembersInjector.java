/*
 * Members injector for MusicViewModel; injectMembers has an empty body, so calling it sets nothing
 * on the instance.
 */
package com.ralletia.android.ledlight.ui.music;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MusicViewModel_MembersInjector implements MembersInjector<MusicViewModel> {
   @Override
   public void injectMembers(MusicViewModel instance) {
   }
}
