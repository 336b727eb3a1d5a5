/*
 * Groups two empty Dagger modules tied to HomeRoomViewModel, one installed in the
 * ViewModelComponent and one in the ActivityRetainedComponent; neither declares any binding here.
 */
package com.ralletia.android.ledlight.ui.home.room;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = HomeRoomViewModel.class
)
public final class HomeRoomViewModel_HiltModules {
   @dagger.Module
   @InstallIn(ViewModelComponent.class)
   public abstract static class BindsModule {
   }

   @dagger.Module
   @InstallIn(ActivityRetainedComponent.class)
   public static final class KeyModule {
   }
}
