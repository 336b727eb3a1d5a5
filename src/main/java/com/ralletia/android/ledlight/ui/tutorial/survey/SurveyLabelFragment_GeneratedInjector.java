/*
 * Declares the fragment's only inject method; Hilt_SurveyLabelFragment casts its component to this
 * type on attach and calls it.
 */
package com.ralletia.android.ledlight.ui.tutorial.survey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SurveyLabelFragment.class
)
public interface SurveyLabelFragment_GeneratedInjector {
  void inject(SurveyLabelFragment surveyLabelFragment);
}
