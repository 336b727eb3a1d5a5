/*
 * Supplies RoomDetailViewModel's fully qualified class name as a String, returning the same
 * constant on every get call. InstanceHolder creates one instance of this factory in its static
 * initializer.
 */
package com.ralletia.android.ledlight.ui.home.room.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "com.ralletia.android.ledlight.ui.home.room.detail.RoomDetailViewModel";
  }

  public static final class InstanceHolder {
    static {
      new RoomDetailViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
