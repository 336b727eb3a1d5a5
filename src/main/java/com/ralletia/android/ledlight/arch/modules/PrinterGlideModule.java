/*
 * Registers an AppGlideModule through @GlideModule without overriding any Glide defaults.
 */
package com.ralletia.android.ledlight.arch.modules;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class PrinterGlideModule extends AppGlideModule {
}
