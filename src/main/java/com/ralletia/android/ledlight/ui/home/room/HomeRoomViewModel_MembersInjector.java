package com.ralletia.android.ledlight.ui.home.room;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no injected members for HomeRoomViewModel, since its body is empty.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeRoomViewModel_MembersInjector implements MembersInjector<HomeRoomViewModel> {
}
