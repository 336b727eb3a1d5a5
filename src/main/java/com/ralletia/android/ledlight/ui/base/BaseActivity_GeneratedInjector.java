package com.ralletia.android.ledlight.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_BaseActivity casts its component to this interface before injecting.
 */
@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface BaseActivity_GeneratedInjector {
  void injectActivity();
}
