package com.ralletia.android.ledlight.ui.customize;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The color activity base casts its component to this interface before injecting.
 */
@OriginatingElement
@InstallIn
@GeneratedEntryPoint
public interface CustomizeColorActivity_GeneratedInjector {
    void injectCustomizeColorActivity();
}
