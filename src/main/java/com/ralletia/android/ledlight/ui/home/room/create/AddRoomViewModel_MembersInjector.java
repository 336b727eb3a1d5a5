package com.ralletia.android.ledlight.ui.home.room.create;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no injected members for AddRoomViewModel, since the class body is empty.
 */
@QualifierMetadata
@DaggerGenerated
public final class AddRoomViewModel_MembersInjector implements MembersInjector<AddRoomViewModel> {
}
