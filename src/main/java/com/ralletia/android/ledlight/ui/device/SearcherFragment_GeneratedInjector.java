/*
 * Installed in FragmentComponent; Hilt_SearcherFragment's onAttach casts the component to this
 * type and passes itself to the single injection method.
 */
package com.ralletia.android.ledlight.ui.device;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects the fragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearcherFragment.class
)
public interface SearcherFragment_GeneratedInjector {
  void injectSearcherFragment(SearcherFragment searcherFragment);
}
