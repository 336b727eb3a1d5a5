/*
 * Entry point installed in FragmentComponent. Hilt_PermissionFragment casts its component to this
 * interface and calls injectPermission to inject the fragment's members.
 */
package com.ralletia.android.ledlight.ui.home.add.permission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PermissionFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PermissionFragment_GeneratedInjector {
  void injectPermission(PermissionFragment permissionFragment);
}
