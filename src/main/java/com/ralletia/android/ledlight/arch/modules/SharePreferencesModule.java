package com.ralletia.android.ledlight.arch.modules;

import dagger.hilt.InstallIn;

/**
 * Hilt module whose own body declares no bindings.
 */
@dagger.Module
@InstallIn
public final class SharePreferencesModule {
}
