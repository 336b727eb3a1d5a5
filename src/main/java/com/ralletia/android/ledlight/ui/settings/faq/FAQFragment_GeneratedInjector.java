/*
 * Declares the hook through which Hilt injects FAQFragment, installed in the fragment component.
 */
package com.ralletia.android.ledlight.ui.settings.faq;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FAQFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FAQFragment_GeneratedInjector {
  /**
   * Hilt_FAQFragment calls this on the fragment component exactly once, guarded by its injected
   * flag.
   */
  void injectFAQFragment(FAQFragment fAQFragment);
}
