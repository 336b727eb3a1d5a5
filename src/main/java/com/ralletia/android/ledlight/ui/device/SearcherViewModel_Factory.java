/*
 * Dagger factory for SearcherViewModel. Each get() builds a fresh instance with the empty
 * constructor, with no dependencies to fetch and no caching between calls.
 */
package com.ralletia.android.ledlight.ui.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class SearcherViewModel_Factory implements Factory<SearcherViewModel> {
    @Override
    public final SearcherViewModel get() {
        return new SearcherViewModel();
    }
}
