/*
 * Dagger factory whose get builds a new VerifyCodeViewModel on every call through its no-argument
 * constructor, with no caching.
 */
package com.ralletia.android.ledlight.ui.home.add.verify;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyCodeViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        return new VerifyCodeViewModel();
    }
}
